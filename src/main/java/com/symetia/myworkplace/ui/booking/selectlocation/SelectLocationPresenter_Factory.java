/*
 * Builds SelectLocationPresenter objects from user information, booking information, the current
 * booking flow model, a location observer and analytics. The five providers are fixed at
 * construction through create(). get() resolves all of them on every call, in the order the
 * presenter's constructor expects, and passes the values to newInstance(). Any sharing of these
 * dependencies between presenters comes from the providers' own scoping.
 */
package com.symetia.myworkplace.ui.booking.selectlocation;

import com.symetia.myworkplace.domain.model.CurrentBookingFlowModel;
import com.symetia.myworkplace.domain.usecase.BookingInformation;
import com.symetia.myworkplace.domain.usecase.UserInformation;
import com.symetia.myworkplace.telemetry.AppAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectLocationPresenter_Factory implements Factory<SelectLocationPresenter> {
  /**
   * Held as a Provider rather than a resolved value, so the lookup waits until a presenter is
   * requested.
   */
  private final Provider<UserInformation> userInformationProvider;

  private final Provider<BookingInformation> bookingInformationProvider;

  private final Provider<CurrentBookingFlowModel> currentBookingFlowModelProvider;

  private final Provider<SelectLocationObserver> selectLocationObserverProvider;

  private final Provider<AppAnalytics> appAnalyticsProvider;

  public SelectLocationPresenter_Factory(Provider<UserInformation> userInformationProvider,
      Provider<BookingInformation> bookingInformationProvider,
      Provider<CurrentBookingFlowModel> currentBookingFlowModelProvider,
      Provider<SelectLocationObserver> selectLocationObserverProvider,
      Provider<AppAnalytics> appAnalyticsProvider) {
    this.userInformationProvider = userInformationProvider;
    this.bookingInformationProvider = bookingInformationProvider;
    this.currentBookingFlowModelProvider = currentBookingFlowModelProvider;
    this.selectLocationObserverProvider = selectLocationObserverProvider;
    this.appAnalyticsProvider = appAnalyticsProvider;
  }

  @Override
  public SelectLocationPresenter get() {
    // Each call yields a distinct presenter, so calling get() twice resolves the five providers
    // twice.
    return newInstance(
        userInformationProvider.get(),
        bookingInformationProvider.get(),
        currentBookingFlowModelProvider.get(),
        selectLocationObserverProvider.get(),
        appAnalyticsProvider.get());
  }

  public static SelectLocationPresenter_Factory create(
      Provider<UserInformation> userInformationProvider,
      Provider<BookingInformation> bookingInformationProvider,
      Provider<CurrentBookingFlowModel> currentBookingFlowModelProvider,
      Provider<SelectLocationObserver> selectLocationObserverProvider,
      Provider<AppAnalytics> appAnalyticsProvider) {
    return new SelectLocationPresenter_Factory(userInformationProvider, bookingInformationProvider, currentBookingFlowModelProvider, selectLocationObserverProvider, appAnalyticsProvider);
  }

  /**
   * Constructor entry point for callers that already have all five dependencies, bypassing the
   * providers. The argument order must match the SelectLocationPresenter constructor, with user
   * information first.
   */
  public static SelectLocationPresenter newInstance(UserInformation userInformation,
      BookingInformation bookingInformation, CurrentBookingFlowModel currentBookingFlowModel,
      SelectLocationObserver selectLocationObserver, AppAnalytics appAnalytics) {
    return new SelectLocationPresenter(userInformation, bookingInformation, currentBookingFlowModel, selectLocationObserver, appAnalytics);
  }
}
