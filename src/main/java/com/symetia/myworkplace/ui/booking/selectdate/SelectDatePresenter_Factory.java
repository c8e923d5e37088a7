/*
 * Builds SelectDatePresenter objects from five dependencies. The constructor only stores
 * providers, and nothing is resolved until get runs. get asks each provider in turn and passes the
 * results to newInstance, which calls the presenter constructor with the same argument order.
 * create wraps the constructor, and newInstance lets callers that already hold all five
 * dependencies build a presenter without providers.
 */
package com.symetia.myworkplace.ui.booking.selectdate;

import com.symetia.myworkplace.domain.model.CurrentBookingFlowModel;
import com.symetia.myworkplace.domain.usecase.BookingInformation;
import com.symetia.myworkplace.telemetry.AppAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectDatePresenter_Factory implements Factory<SelectDatePresenter> {
  /**
   * Each field holds a provider, not a value, so every get call can receive a new or a scoped
   * instance, depending on how each type is bound.
   */
  private final Provider<BookingInformation> bookingInformationProvider;

  private final Provider<CurrentBookingFlowModel> currentBookingFlowModelProvider;

  private final Provider<DaysAvailabilityObserver> daysAvailabilityObserverProvider;

  private final Provider<DaysAvailabilityWithUserSummaryObserver> daysAvailabilityWithUserSummaryObserverProvider;

  private final Provider<AppAnalytics> appAnalyticsProvider;

  public SelectDatePresenter_Factory(Provider<BookingInformation> bookingInformationProvider,
      Provider<CurrentBookingFlowModel> currentBookingFlowModelProvider,
      Provider<DaysAvailabilityObserver> daysAvailabilityObserverProvider,
      Provider<DaysAvailabilityWithUserSummaryObserver> daysAvailabilityWithUserSummaryObserverProvider,
      Provider<AppAnalytics> appAnalyticsProvider) {
    this.bookingInformationProvider = bookingInformationProvider;
    this.currentBookingFlowModelProvider = currentBookingFlowModelProvider;
    this.daysAvailabilityObserverProvider = daysAvailabilityObserverProvider;
    this.daysAvailabilityWithUserSummaryObserverProvider = daysAvailabilityWithUserSummaryObserverProvider;
    this.appAnalyticsProvider = appAnalyticsProvider;
  }

  @Override
  public SelectDatePresenter get() {
    // The providers are queried left to right in argument order, and if any of them throws, no
    // presenter is built. newInstance always uses new, so each get returns a separate presenter
    // even when the dependencies it receives are shared.
    return newInstance(
        bookingInformationProvider.get(),
        currentBookingFlowModelProvider.get(),
        daysAvailabilityObserverProvider.get(),
        daysAvailabilityWithUserSummaryObserverProvider.get(),
        appAnalyticsProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike the parameterless observer factories, which hand
   * back one shared instance.
   */
  public static SelectDatePresenter_Factory create(
      Provider<BookingInformation> bookingInformationProvider,
      Provider<CurrentBookingFlowModel> currentBookingFlowModelProvider,
      Provider<DaysAvailabilityObserver> daysAvailabilityObserverProvider,
      Provider<DaysAvailabilityWithUserSummaryObserver> daysAvailabilityWithUserSummaryObserverProvider,
      Provider<AppAnalytics> appAnalyticsProvider) {
    return new SelectDatePresenter_Factory(
        bookingInformationProvider,
        currentBookingFlowModelProvider,
        daysAvailabilityObserverProvider,
        daysAvailabilityWithUserSummaryObserverProvider,
        appAnalyticsProvider);
  }

  /**
   * The five parameters all have different types, so passing them in the wrong order fails to
   * compile instead of silently swapping dependencies.
   */
  public static SelectDatePresenter newInstance(BookingInformation bookingInformation,
      CurrentBookingFlowModel currentBookingFlowModel,
      DaysAvailabilityObserver daysAvailabilityObserver,
      DaysAvailabilityWithUserSummaryObserver daysAvailabilityWithUserSummaryObserver,
      AppAnalytics appAnalytics) {
    return new SelectDatePresenter(
        bookingInformation,
        currentBookingFlowModel,
        daysAvailabilityObserver,
        daysAvailabilityWithUserSummaryObserver,
        appAnalytics);
  }
}
