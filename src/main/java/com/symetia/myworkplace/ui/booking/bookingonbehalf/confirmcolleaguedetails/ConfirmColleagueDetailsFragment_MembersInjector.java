/*
 * Assigns a ConfirmColleagueDetailsFragment's presenter through Dagger's MembersInjector contract.
 * The injector stores one provider; injectMembers takes a presenter from it and gives it to the
 * static helper, which writes the field, and that helper can be called directly when a presenter
 * is already in hand.
 */
package com.symetia.myworkplace.ui.booking.bookingonbehalf.confirmcolleaguedetails;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmColleagueDetailsFragment_MembersInjector implements MembersInjector<ConfirmColleagueDetailsFragment> {
  /**
   * Held for the injector's lifetime and consulted afresh on each injectMembers call rather than
   * once at construction.
   */
  private final Provider<ConfirmColleagueDetailsPresenter> confirmColleagueDetailsPresenterProvider;

  public ConfirmColleagueDetailsFragment_MembersInjector(
      Provider<ConfirmColleagueDetailsPresenter> confirmColleagueDetailsPresenterProvider) {
    this.confirmColleagueDetailsPresenterProvider = confirmColleagueDetailsPresenterProvider;
  }

  public static MembersInjector<ConfirmColleagueDetailsFragment> create(
      Provider<ConfirmColleagueDetailsPresenter> confirmColleagueDetailsPresenterProvider) {
    return new ConfirmColleagueDetailsFragment_MembersInjector(confirmColleagueDetailsPresenterProvider);
  }

  @Override
  public void injectMembers(ConfirmColleagueDetailsFragment instance) {
    injectConfirmColleagueDetailsPresenter(instance, confirmColleagueDetailsPresenterProvider.get());
  }

  public static void injectConfirmColleagueDetailsPresenter(
      ConfirmColleagueDetailsFragment instance,
      ConfirmColleagueDetailsPresenter confirmColleagueDetailsPresenter) {
    instance.confirmColleagueDetailsPresenter = confirmColleagueDetailsPresenter;
  }
}
