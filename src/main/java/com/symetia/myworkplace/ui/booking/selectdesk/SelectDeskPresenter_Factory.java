/*
 * Builds SelectDeskPresenter objects from four dependencies. The constructor only stores
 * providers. get resolves them in argument order and hands them to newInstance, which calls the
 * presenter constructor. create is a static form of the constructor, and newInstance serves
 * callers that already hold the dependency values.
 */
package com.symetia.myworkplace.ui.booking.selectdesk;

import com.symetia.myworkplace.domain.model.CurrentBookingFlowModel;
import com.symetia.myworkplace.domain.usecase.BookingInformation;
import com.symetia.myworkplace.telemetry.AppAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectDeskPresenter_Factory implements Factory<SelectDeskPresenter> {
  /**
   * Providers are kept instead of values, so each presenter receives whatever instance each
   * binding yields at the moment get runs.
   */
  private final Provider<BookingInformation> bookingInformationProvider;

  private final Provider<CurrentBookingFlowModel> currentBookingFlowModelProvider;

  private final Provider<SelectDeskObserver> selectDeskObserverProvider;

  private final Provider<AppAnalytics> appAnalyticsProvider;

  public SelectDeskPresenter_Factory(Provider<BookingInformation> bookingInformationProvider,
      Provider<CurrentBookingFlowModel> currentBookingFlowModelProvider,
      Provider<SelectDeskObserver> selectDeskObserverProvider,
      Provider<AppAnalytics> appAnalyticsProvider) {
    this.bookingInformationProvider = bookingInformationProvider;
    this.currentBookingFlowModelProvider = currentBookingFlowModelProvider;
    this.selectDeskObserverProvider = selectDeskObserverProvider;
    this.appAnalyticsProvider = appAnalyticsProvider;
  }

  @Override
  public SelectDeskPresenter get() {
    // If a provider throws, the ones after it are never asked and no presenter is returned. Each
    // successful call yields a new presenter.
    return newInstance(
        bookingInformationProvider.get(),
        currentBookingFlowModelProvider.get(),
        selectDeskObserverProvider.get(),
        appAnalyticsProvider.get());
  }

  /**
   * Unlike the observer factories' create, this returns a new factory each time, because it
   * carries caller-supplied providers.
   */
  public static SelectDeskPresenter_Factory create(
      Provider<BookingInformation> bookingInformationProvider,
      Provider<CurrentBookingFlowModel> currentBookingFlowModelProvider,
      Provider<SelectDeskObserver> selectDeskObserverProvider,
      Provider<AppAnalytics> appAnalyticsProvider) {
    return new SelectDeskPresenter_Factory(
        bookingInformationProvider,
        currentBookingFlowModelProvider,
        selectDeskObserverProvider,
        appAnalyticsProvider);
  }

  /**
   * All four parameters have different types, so a mismatch with the presenter constructor's order
   * is caught at compile time.
   */
  public static SelectDeskPresenter newInstance(BookingInformation bookingInformation,
      CurrentBookingFlowModel currentBookingFlowModel,
      SelectDeskObserver selectDeskObserver,
      AppAnalytics appAnalytics) {
    return new SelectDeskPresenter(
        bookingInformation,
        currentBookingFlowModel,
        selectDeskObserver,
        appAnalytics);
  }
}
