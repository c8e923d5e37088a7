/*
 * Sets the presenter field of a BookingUnsuccessfulMessageFragment as a Dagger MembersInjector.
 * create and the constructor only store the provider; injectMembers pulls one presenter from it
 * and hands it to the static helper, which can also be used alone to set a presenter the caller
 * already has.
 */
package com.symetia.myworkplace.ui.booking.bookingonbehalf.bookingreserved;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookingUnsuccessfulMessageFragment_MembersInjector implements MembersInjector<BookingUnsuccessfulMessageFragment> {
  private final Provider<BookingUnsuccessfulMessagePresenter> bookingUnsuccessfulMessagePresenterProvider;

  public BookingUnsuccessfulMessageFragment_MembersInjector(
      Provider<BookingUnsuccessfulMessagePresenter> bookingUnsuccessfulMessagePresenterProvider) {
    this.bookingUnsuccessfulMessagePresenterProvider = bookingUnsuccessfulMessagePresenterProvider;
  }

  public static MembersInjector<BookingUnsuccessfulMessageFragment> create(
      Provider<BookingUnsuccessfulMessagePresenter> bookingUnsuccessfulMessagePresenterProvider) {
    return new BookingUnsuccessfulMessageFragment_MembersInjector(bookingUnsuccessfulMessagePresenterProvider);
  }

  @Override
  public void injectMembers(BookingUnsuccessfulMessageFragment instance) {
    injectBookingUnsuccessfulMessagePresenter(instance, bookingUnsuccessfulMessagePresenterProvider.get());
  }

  public static void injectBookingUnsuccessfulMessagePresenter(
      BookingUnsuccessfulMessageFragment instance,
      BookingUnsuccessfulMessagePresenter bookingUnsuccessfulMessagePresenter) {
    // Plain field write with no null check: a null from the provider or the caller is stored as
    // is.
    instance.bookingUnsuccessfulMessagePresenter = bookingUnsuccessfulMessagePresenter;
  }
}
