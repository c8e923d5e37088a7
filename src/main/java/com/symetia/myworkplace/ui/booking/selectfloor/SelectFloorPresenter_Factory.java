/*
 * Builds SelectFloorPresenter objects from four dependencies, each reached through its own
 * Provider. create() stores the providers. Every get() call asks each provider for a value in
 * constructor order (booking information, flow model, availability observer, analytics) and then
 * calls newInstance(). Whether presenters share a dependency depends on how that dependency's
 * provider is scoped, not on this class.
 */
package com.symetia.myworkplace.ui.booking.selectfloor;

import com.symetia.myworkplace.domain.model.CurrentBookingFlowModel;
import com.symetia.myworkplace.domain.usecase.BookingInformation;
import com.symetia.myworkplace.telemetry.AppAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectFloorPresenter_Factory implements Factory<SelectFloorPresenter> {
  /**
   * The class keeps providers rather than values, so nothing is resolved until get() runs.
   */
  private final Provider<BookingInformation> bookingInformationProvider;

  private final Provider<CurrentBookingFlowModel> currentBookingFlowModelProvider;

  private final Provider<SelectFloorAvailabilityObserver> selectFloorAvailabilityObserverProvider;

  private final Provider<AppAnalytics> appAnalyticsProvider;

  public SelectFloorPresenter_Factory(Provider<BookingInformation> bookingInformationProvider,
      Provider<CurrentBookingFlowModel> currentBookingFlowModelProvider,
      Provider<SelectFloorAvailabilityObserver> selectFloorAvailabilityObserverProvider,
      Provider<AppAnalytics> appAnalyticsProvider) {
    this.bookingInformationProvider = bookingInformationProvider;
    this.currentBookingFlowModelProvider = currentBookingFlowModelProvider;
    this.selectFloorAvailabilityObserverProvider = selectFloorAvailabilityObserverProvider;
    this.appAnalyticsProvider = appAnalyticsProvider;
  }

  @Override
  public SelectFloorPresenter get() {
    // Each call returns a new presenter; none is cached here.
    return newInstance(
        bookingInformationProvider.get(),
        currentBookingFlowModelProvider.get(),
        selectFloorAvailabilityObserverProvider.get(),
        appAnalyticsProvider.get());
  }

  public static SelectFloorPresenter_Factory create(
      Provider<BookingInformation> bookingInformationProvider,
      Provider<CurrentBookingFlowModel> currentBookingFlowModelProvider,
      Provider<SelectFloorAvailabilityObserver> selectFloorAvailabilityObserverProvider,
      Provider<AppAnalytics> appAnalyticsProvider) {
    return new SelectFloorPresenter_Factory(bookingInformationProvider, currentBookingFlowModelProvider, selectFloorAvailabilityObserverProvider, appAnalyticsProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold the four dependencies. The
   * arguments go to the constructor in the same order.
   */
  public static SelectFloorPresenter newInstance(BookingInformation bookingInformation,
      CurrentBookingFlowModel currentBookingFlowModel,
      SelectFloorAvailabilityObserver selectFloorAvailabilityObserver,
      AppAnalytics appAnalytics) {
    return new SelectFloorPresenter(bookingInformation, currentBookingFlowModel, selectFloorAvailabilityObserver, appAnalytics);
  }
}
