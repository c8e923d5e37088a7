/*
 * Builds SelectBookingTypePresenter objects from two providers, the booking flow model and
 * analytics. The factory only stores the providers. Each get() resolves both, model first, and
 * hands them to newInstance, which calls the presenter constructor. create() mirrors the
 * constructor, and newInstance() serves callers that already hold both values.
 */
package com.symetia.myworkplace.ui.booking.bookingonbehalf.selectbookingtype;

import com.symetia.myworkplace.domain.model.CurrentBookingFlowModel;
import com.symetia.myworkplace.telemetry.AppAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectBookingTypePresenter_Factory implements Factory<SelectBookingTypePresenter> {
  private final Provider<CurrentBookingFlowModel> currentBookingFlowModelProvider;

  private final Provider<AppAnalytics> appAnalyticsProvider;

  public SelectBookingTypePresenter_Factory(
      Provider<CurrentBookingFlowModel> currentBookingFlowModelProvider,
      Provider<AppAnalytics> appAnalyticsProvider) {
    this.currentBookingFlowModelProvider = currentBookingFlowModelProvider;
    this.appAnalyticsProvider = appAnalyticsProvider;
  }

  @Override
  public SelectBookingTypePresenter get() {
    // Returns a new presenter on every call. Whether the model and analytics objects are shared
    // between presenters depends on the providers passed in.
    return newInstance(currentBookingFlowModelProvider.get(), appAnalyticsProvider.get());
  }

  public static SelectBookingTypePresenter_Factory create(
      Provider<CurrentBookingFlowModel> currentBookingFlowModelProvider,
      Provider<AppAnalytics> appAnalyticsProvider) {
    return new SelectBookingTypePresenter_Factory(currentBookingFlowModelProvider, appAnalyticsProvider);
  }

  public static SelectBookingTypePresenter newInstance(
      CurrentBookingFlowModel currentBookingFlowModel, AppAnalytics appAnalytics) {
    return new SelectBookingTypePresenter(currentBookingFlowModel, appAnalytics);
  }
}
