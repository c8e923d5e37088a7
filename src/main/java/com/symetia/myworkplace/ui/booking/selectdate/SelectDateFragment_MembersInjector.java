/*
 * Fills in the presenter field of an already-built SelectDateFragment. injectMembers takes a
 * presenter from the stored provider and passes it to the static setter, which other injection
 * code can also call directly with a presenter it already holds.
 */
package com.symetia.myworkplace.ui.booking.selectdate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectDateFragment_MembersInjector implements MembersInjector<SelectDateFragment> {
  private final Provider<SelectDatePresenter> selectDatePresenterProvider;

  public SelectDateFragment_MembersInjector(
      Provider<SelectDatePresenter> selectDatePresenterProvider) {
    this.selectDatePresenterProvider = selectDatePresenterProvider;
  }

  public static MembersInjector<SelectDateFragment> create(
      Provider<SelectDatePresenter> selectDatePresenterProvider) {
    return new SelectDateFragment_MembersInjector(selectDatePresenterProvider);
  }

  @Override
  public void injectMembers(SelectDateFragment instance) {
    // The provider is asked again on every call, so its binding decides whether fragments share
    // one presenter or each get their own.
    injectSelectDatePresenter(instance, selectDatePresenterProvider.get());
  }

  public static void injectSelectDatePresenter(SelectDateFragment instance,
      SelectDatePresenter selectDatePresenter) {
    // The field is assigned directly from outside the fragment, so it has to stay visible within
    // this package.
    instance.selectDatePresenter = selectDatePresenter;
  }
}
