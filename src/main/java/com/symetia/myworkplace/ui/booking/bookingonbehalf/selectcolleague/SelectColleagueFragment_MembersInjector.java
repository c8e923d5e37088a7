/*
 * Fills the selectColleaguePresenter field of an existing SelectColleagueFragment, using the
 * provider passed at construction. injectMembers gets a presenter from the provider, then
 * delegates to the static setter. That setter also accepts a presenter obtained elsewhere.
 */
package com.symetia.myworkplace.ui.booking.bookingonbehalf.selectcolleague;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectColleagueFragment_MembersInjector implements MembersInjector<SelectColleagueFragment> {
  private final Provider<SelectColleaguePresenter> selectColleaguePresenterProvider;

  public SelectColleagueFragment_MembersInjector(
      Provider<SelectColleaguePresenter> selectColleaguePresenterProvider) {
    this.selectColleaguePresenterProvider = selectColleaguePresenterProvider;
  }

  public static MembersInjector<SelectColleagueFragment> create(
      Provider<SelectColleaguePresenter> selectColleaguePresenterProvider) {
    return new SelectColleagueFragment_MembersInjector(selectColleaguePresenterProvider);
  }

  @Override
  public void injectMembers(SelectColleagueFragment instance) {
    injectSelectColleaguePresenter(instance, selectColleaguePresenterProvider.get());
  }

  public static void injectSelectColleaguePresenter(SelectColleagueFragment instance,
      SelectColleaguePresenter selectColleaguePresenter) {
    // The field is assigned from outside the fragment, so it cannot be private; making it private
    // would stop this class from compiling.
    instance.selectColleaguePresenter = selectColleaguePresenter;
  }
}
