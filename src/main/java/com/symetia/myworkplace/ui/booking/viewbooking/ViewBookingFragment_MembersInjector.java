/*
 * Injects a ViewBookingPresenter into an existing ViewBookingFragment. injectMembers pulls a
 * presenter from the Provider each time it runs and delegates to the static setter.
 */
package com.symetia.myworkplace.ui.booking.viewbooking;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewBookingFragment_MembersInjector implements MembersInjector<ViewBookingFragment> {
  private final Provider<ViewBookingPresenter> viewBookingPresenterProvider;

  public ViewBookingFragment_MembersInjector(
      Provider<ViewBookingPresenter> viewBookingPresenterProvider) {
    this.viewBookingPresenterProvider = viewBookingPresenterProvider;
  }

  public static MembersInjector<ViewBookingFragment> create(
      Provider<ViewBookingPresenter> viewBookingPresenterProvider) {
    return new ViewBookingFragment_MembersInjector(viewBookingPresenterProvider);
  }

  @Override
  public void injectMembers(ViewBookingFragment instance) {
    injectViewBookingPresenter(instance, viewBookingPresenterProvider.get());
  }

  public static void injectViewBookingPresenter(ViewBookingFragment instance,
      ViewBookingPresenter viewBookingPresenter) {
    // This plain field assignment requires viewBookingPresenter to be accessible from this
    // package, and it overwrites any earlier value.
    instance.viewBookingPresenter = viewBookingPresenter;
  }
}
