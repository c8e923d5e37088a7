/*
 * Supplies ConfirmColleagueDetailsPresenter objects for Dagger using two stored providers, one for
 * the current booking flow model and one for analytics. get resolves both, flow model first, and
 * forwards them to newInstance, which runs the constructor; create is a static equivalent of the
 * constructor.
 */
package com.symetia.myworkplace.ui.booking.bookingonbehalf.confirmcolleaguedetails;

import com.symetia.myworkplace.domain.model.CurrentBookingFlowModel;
import com.symetia.myworkplace.telemetry.AppAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmColleagueDetailsPresenter_Factory implements Factory<ConfirmColleagueDetailsPresenter> {
  private final Provider<CurrentBookingFlowModel> currentBookingFlowModelProvider;

  private final Provider<AppAnalytics> appAnalyticsProvider;

  public ConfirmColleagueDetailsPresenter_Factory(
      Provider<CurrentBookingFlowModel> currentBookingFlowModelProvider,
      Provider<AppAnalytics> appAnalyticsProvider) {
    this.currentBookingFlowModelProvider = currentBookingFlowModelProvider;
    this.appAnalyticsProvider = appAnalyticsProvider;
  }

  @Override
  public ConfirmColleagueDetailsPresenter get() {
    // Each get call queries both providers again and constructs a new presenter; nothing here
    // caches a previous result.
    return newInstance(currentBookingFlowModelProvider.get(), appAnalyticsProvider.get());
  }

  public static ConfirmColleagueDetailsPresenter_Factory create(
      Provider<CurrentBookingFlowModel> currentBookingFlowModelProvider,
      Provider<AppAnalytics> appAnalyticsProvider) {
    return new ConfirmColleagueDetailsPresenter_Factory(currentBookingFlowModelProvider, appAnalyticsProvider);
  }

  public static ConfirmColleagueDetailsPresenter newInstance(
      CurrentBookingFlowModel currentBookingFlowModel, AppAnalytics appAnalytics) {
    return new ConfirmColleagueDetailsPresenter(currentBookingFlowModel, appAnalytics);
  }
}
