/*
 * Creates BookingReservedMessagePresenter objects for Dagger from two stored providers, one for
 * the current booking flow model and one for analytics. get resolves both and forwards them to
 * newInstance, which calls the two-argument constructor; create builds the factory from the same
 * pair.
 */
package com.symetia.myworkplace.ui.booking.bookingonbehalf.bookingreserved;

import com.symetia.myworkplace.domain.model.CurrentBookingFlowModel;
import com.symetia.myworkplace.telemetry.AppAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingReservedMessagePresenter_Factory implements Factory<BookingReservedMessagePresenter> {
  private final Provider<CurrentBookingFlowModel> currentBookingFlowModelProvider;

  private final Provider<AppAnalytics> appAnalyticsProvider;

  public BookingReservedMessagePresenter_Factory(
      Provider<CurrentBookingFlowModel> currentBookingFlowModelProvider,
      Provider<AppAnalytics> appAnalyticsProvider) {
    this.currentBookingFlowModelProvider = currentBookingFlowModelProvider;
    this.appAnalyticsProvider = appAnalyticsProvider;
  }

  @Override
  public BookingReservedMessagePresenter get() {
    // The flow model is fetched before analytics because Java evaluates arguments left to right;
    // this order matches the constructor's parameter order, which a change to either side must
    // keep.
    return newInstance(currentBookingFlowModelProvider.get(), appAnalyticsProvider.get());
  }

  public static BookingReservedMessagePresenter_Factory create(
      Provider<CurrentBookingFlowModel> currentBookingFlowModelProvider,
      Provider<AppAnalytics> appAnalyticsProvider) {
    return new BookingReservedMessagePresenter_Factory(currentBookingFlowModelProvider, appAnalyticsProvider);
  }

  public static BookingReservedMessagePresenter newInstance(
      CurrentBookingFlowModel currentBookingFlowModel, AppAnalytics appAnalytics) {
    return new BookingReservedMessagePresenter(currentBookingFlowModel, appAnalytics);
  }
}
