/*
 * Produces BookingUnsuccessfulMessagePresenter objects for Dagger out of a provider for the
 * current booking flow model and one for analytics. Constructing the factory or calling create
 * only stores the two providers; get resolves them and passes the values to newInstance, the
 * single place where the presenter constructor is called.
 */
package com.symetia.myworkplace.ui.booking.bookingonbehalf.bookingreserved;

import com.symetia.myworkplace.domain.model.CurrentBookingFlowModel;
import com.symetia.myworkplace.telemetry.AppAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingUnsuccessfulMessagePresenter_Factory implements Factory<BookingUnsuccessfulMessagePresenter> {
  private final Provider<CurrentBookingFlowModel> currentBookingFlowModelProvider;

  private final Provider<AppAnalytics> appAnalyticsProvider;

  public BookingUnsuccessfulMessagePresenter_Factory(
      Provider<CurrentBookingFlowModel> currentBookingFlowModelProvider,
      Provider<AppAnalytics> appAnalyticsProvider) {
    this.currentBookingFlowModelProvider = currentBookingFlowModelProvider;
    this.appAnalyticsProvider = appAnalyticsProvider;
  }

  @Override
  public BookingUnsuccessfulMessagePresenter get() {
    return newInstance(currentBookingFlowModelProvider.get(), appAnalyticsProvider.get());
  }

  public static BookingUnsuccessfulMessagePresenter_Factory create(
      Provider<CurrentBookingFlowModel> currentBookingFlowModelProvider,
      Provider<AppAnalytics> appAnalyticsProvider) {
    return new BookingUnsuccessfulMessagePresenter_Factory(currentBookingFlowModelProvider, appAnalyticsProvider);
  }

  public static BookingUnsuccessfulMessagePresenter newInstance(
      CurrentBookingFlowModel currentBookingFlowModel, AppAnalytics appAnalytics) {
    // Argument order must follow the constructor, flow model first and analytics second, since
    // both the static path and get feed their values through here.
    return new BookingUnsuccessfulMessagePresenter(currentBookingFlowModel, appAnalytics);
  }
}
