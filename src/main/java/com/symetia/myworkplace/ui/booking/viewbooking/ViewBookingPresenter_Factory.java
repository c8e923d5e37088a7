/*
 * Builds ViewBookingPresenter objects from booking information, three observers (cancel, user
 * booking, confirm reserved) and the app session. The providers are captured once, through
 * create() or the constructor. get() resolves each provider on every call in constructor order and
 * hands the results to newInstance(). Two presenters get the same session or observer only if the
 * matching provider returns shared instances.
 */
package com.symetia.myworkplace.ui.booking.viewbooking;

import com.symetia.myworkplace.domain.usecase.BookingInformation;
import com.symetia.myworkplace.utils.AppSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewBookingPresenter_Factory implements Factory<ViewBookingPresenter> {
  private final Provider<BookingInformation> bookingInformationProvider;

  private final Provider<CancelBookingObserver> cancelBookingObserverProvider;

  private final Provider<UserBookingObserver> userBookingObserverProvider;

  /**
   * This provider supplies the fourth constructor argument, of type
   * ConfirmReservedBookingObserver, which matches reserveBookingObserver in newInstance().
   */
  private final Provider<ConfirmReservedBookingObserver> reserveBookingObserverProvider;

  private final Provider<AppSession> appSessionProvider;

  public ViewBookingPresenter_Factory(Provider<BookingInformation> bookingInformationProvider,
      Provider<CancelBookingObserver> cancelBookingObserverProvider,
      Provider<UserBookingObserver> userBookingObserverProvider,
      Provider<ConfirmReservedBookingObserver> reserveBookingObserverProvider,
      Provider<AppSession> appSessionProvider) {
    this.bookingInformationProvider = bookingInformationProvider;
    this.cancelBookingObserverProvider = cancelBookingObserverProvider;
    this.userBookingObserverProvider = userBookingObserverProvider;
    this.reserveBookingObserverProvider = reserveBookingObserverProvider;
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public ViewBookingPresenter get() {
    // Nothing is cached, so two get() calls give two presenters and resolve all five providers
    // twice.
    return newInstance(
        bookingInformationProvider.get(),
        cancelBookingObserverProvider.get(),
        userBookingObserverProvider.get(),
        reserveBookingObserverProvider.get(),
        appSessionProvider.get());
  }

  public static ViewBookingPresenter_Factory create(
      Provider<BookingInformation> bookingInformationProvider,
      Provider<CancelBookingObserver> cancelBookingObserverProvider,
      Provider<UserBookingObserver> userBookingObserverProvider,
      Provider<ConfirmReservedBookingObserver> reserveBookingObserverProvider,
      Provider<AppSession> appSessionProvider) {
    return new ViewBookingPresenter_Factory(bookingInformationProvider, cancelBookingObserverProvider, userBookingObserverProvider, reserveBookingObserverProvider, appSessionProvider);
  }

  /**
   * Lets a caller that holds all five dependencies build the presenter without providers. The
   * argument order must match the ViewBookingPresenter constructor.
   */
  public static ViewBookingPresenter newInstance(BookingInformation bookingInformation,
      CancelBookingObserver cancelBookingObserver, UserBookingObserver userBookingObserver,
      ConfirmReservedBookingObserver reserveBookingObserver, AppSession appSession) {
    return new ViewBookingPresenter(bookingInformation, cancelBookingObserver, userBookingObserver, reserveBookingObserver, appSession);
  }
}
