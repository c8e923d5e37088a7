/*
 * Fills in the presenter field of an already-built SelectDeskFragment. injectMembers takes a
 * presenter from the stored provider and passes it to the static setter, which can also be called
 * directly with an existing presenter.
 */
package com.symetia.myworkplace.ui.booking.selectdesk;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectDeskFragment_MembersInjector implements MembersInjector<SelectDeskFragment> {
  private final Provider<SelectDeskPresenter> selectDeskPresenterProvider;

  public SelectDeskFragment_MembersInjector(
      Provider<SelectDeskPresenter> selectDeskPresenterProvider) {
    this.selectDeskPresenterProvider = selectDeskPresenterProvider;
  }

  public static MembersInjector<SelectDeskFragment> create(
      Provider<SelectDeskPresenter> selectDeskPresenterProvider) {
    return new SelectDeskFragment_MembersInjector(selectDeskPresenterProvider);
  }

  @Override
  public void injectMembers(SelectDeskFragment instance) {
    // The provider is asked on every injection, so its binding decides whether fragments share a
    // presenter.
    injectSelectDeskPresenter(instance, selectDeskPresenterProvider.get());
  }

  public static void injectSelectDeskPresenter(SelectDeskFragment instance,
      SelectDeskPresenter selectDeskPresenter) {
    // The direct assignment means the field cannot be private and must stay visible within this
    // package.
    instance.selectDeskPresenter = selectDeskPresenter;
  }
}
