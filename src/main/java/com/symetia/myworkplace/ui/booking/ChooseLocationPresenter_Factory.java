/*
 * Builds ChooseLocationPresenter objects for Dagger by holding one provider per constructor
 * argument. get pulls a value from each of the four providers and passes them to newInstance,
 * which calls the constructor. create is a static shortcut for the constructor, and newInstance
 * can be used on its own when the four dependencies are already available.
 */
package com.symetia.myworkplace.ui.booking;

import com.symetia.myworkplace.domain.model.CurrentBookingFlowModel;
import com.symetia.myworkplace.domain.usecase.BookingInformation;
import com.symetia.myworkplace.telemetry.AppAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseLocationPresenter_Factory implements Factory<ChooseLocationPresenter> {
  /**
   * Providers are only stored here; none is queried until get runs, so building the factory does
   * not create any dependency.
   */
  private final Provider<BookingInformation> bookingInformationProvider;

  private final Provider<CurrentBookingFlowModel> currentBookingFlowModelProvider;

  private final Provider<CustomerLocationsObserver> customerLocationsObserverProvider;

  private final Provider<AppAnalytics> appAnalyticsProvider;

  public ChooseLocationPresenter_Factory(Provider<BookingInformation> bookingInformationProvider,
      Provider<CurrentBookingFlowModel> currentBookingFlowModelProvider,
      Provider<CustomerLocationsObserver> customerLocationsObserverProvider,
      Provider<AppAnalytics> appAnalyticsProvider) {
    this.bookingInformationProvider = bookingInformationProvider;
    this.currentBookingFlowModelProvider = currentBookingFlowModelProvider;
    this.customerLocationsObserverProvider = customerLocationsObserverProvider;
    this.appAnalyticsProvider = appAnalyticsProvider;
  }

  @Override
  public ChooseLocationPresenter get() {
    // Java evaluates the arguments left to right, so bookingInformation is resolved first and
    // appAnalytics last; whether each call yields a fresh or a shared object is decided by the
    // provider, not here.
    return newInstance(bookingInformationProvider.get(), currentBookingFlowModelProvider.get(), customerLocationsObserverProvider.get(), appAnalyticsProvider.get());
  }

  public static ChooseLocationPresenter_Factory create(
      Provider<BookingInformation> bookingInformationProvider,
      Provider<CurrentBookingFlowModel> currentBookingFlowModelProvider,
      Provider<CustomerLocationsObserver> customerLocationsObserverProvider,
      Provider<AppAnalytics> appAnalyticsProvider) {
    return new ChooseLocationPresenter_Factory(bookingInformationProvider, currentBookingFlowModelProvider, customerLocationsObserverProvider, appAnalyticsProvider);
  }

  public static ChooseLocationPresenter newInstance(BookingInformation bookingInformation,
      CurrentBookingFlowModel currentBookingFlowModel,
      CustomerLocationsObserver customerLocationsObserver, AppAnalytics appAnalytics) {
    return new ChooseLocationPresenter(bookingInformation, currentBookingFlowModel, customerLocationsObserver, appAnalytics);
  }
}
