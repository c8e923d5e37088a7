/*
 * Fills two fields of an existing ConfirmBookingFragment, the presenter and the navigation
 * arguments, from providers supplied at construction. injectMembers resolves and sets the
 * presenter first, then the navigation arguments. Each field has its own static setter, which
 * callers may use directly with values they already hold.
 */
package com.symetia.myworkplace.ui.booking.confirmbooking;

import com.symetia.myworkplace.ui.core.args.AppNavigationArgs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmBookingFragment_MembersInjector implements MembersInjector<ConfirmBookingFragment> {
  private final Provider<ConfirmBookingPresenter> confirmBookingPresenterProvider;

  private final Provider<AppNavigationArgs> appNavigationArgsProvider;

  public ConfirmBookingFragment_MembersInjector(
      Provider<ConfirmBookingPresenter> confirmBookingPresenterProvider,
      Provider<AppNavigationArgs> appNavigationArgsProvider) {
    this.confirmBookingPresenterProvider = confirmBookingPresenterProvider;
    this.appNavigationArgsProvider = appNavigationArgsProvider;
  }

  public static MembersInjector<ConfirmBookingFragment> create(
      Provider<ConfirmBookingPresenter> confirmBookingPresenterProvider,
      Provider<AppNavigationArgs> appNavigationArgsProvider) {
    return new ConfirmBookingFragment_MembersInjector(confirmBookingPresenterProvider, appNavigationArgsProvider);
  }

  @Override
  public void injectMembers(ConfirmBookingFragment instance) {
    injectConfirmBookingPresenter(instance, confirmBookingPresenterProvider.get());
    // The two assignments are separate steps. If the navigation-args provider throws here, the
    // fragment keeps its newly set presenter, but appNavigationArgs is left untouched.
    injectAppNavigationArgs(instance, appNavigationArgsProvider.get());
  }

  public static void injectConfirmBookingPresenter(ConfirmBookingFragment instance,
      ConfirmBookingPresenter confirmBookingPresenter) {
    instance.confirmBookingPresenter = confirmBookingPresenter;
  }

  public static void injectAppNavigationArgs(ConfirmBookingFragment instance,
      AppNavigationArgs appNavigationArgs) {
    instance.appNavigationArgs = appNavigationArgs;
  }
}
