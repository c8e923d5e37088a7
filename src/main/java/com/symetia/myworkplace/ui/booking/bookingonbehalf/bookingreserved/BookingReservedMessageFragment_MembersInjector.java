/*
 * Fills the presenter field of a BookingReservedMessageFragment under Dagger's MembersInjector
 * contract. The injector keeps one provider; each injectMembers call asks it for a presenter and
 * passes the result to the static helper, which assigns the field, so the field keeps its old
 * value until injection runs.
 */
package com.symetia.myworkplace.ui.booking.bookingonbehalf.bookingreserved;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookingReservedMessageFragment_MembersInjector implements MembersInjector<BookingReservedMessageFragment> {
  private final Provider<BookingReservedMessagePresenter> bookingReservedMessagePresenterProvider;

  public BookingReservedMessageFragment_MembersInjector(
      Provider<BookingReservedMessagePresenter> bookingReservedMessagePresenterProvider) {
    this.bookingReservedMessagePresenterProvider = bookingReservedMessagePresenterProvider;
  }

  public static MembersInjector<BookingReservedMessageFragment> create(
      Provider<BookingReservedMessagePresenter> bookingReservedMessagePresenterProvider) {
    return new BookingReservedMessageFragment_MembersInjector(bookingReservedMessagePresenterProvider);
  }

  @Override
  public void injectMembers(BookingReservedMessageFragment instance) {
    // The provider is queried on every call, so injecting the same fragment twice replaces the
    // field with whatever the provider returns at that time.
    injectBookingReservedMessagePresenter(instance, bookingReservedMessagePresenterProvider.get());
  }

  public static void injectBookingReservedMessagePresenter(BookingReservedMessageFragment instance,
      BookingReservedMessagePresenter bookingReservedMessagePresenter) {
    instance.bookingReservedMessagePresenter = bookingReservedMessagePresenter;
  }
}
