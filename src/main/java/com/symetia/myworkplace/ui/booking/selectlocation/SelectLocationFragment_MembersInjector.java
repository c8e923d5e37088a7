/*
 * Fills the presenter field of a SelectLocationFragment that already exists. injectMembers takes a
 * presenter from the stored Provider on each call and passes it to the static
 * injectSelectLocationPresenter.
 */
package com.symetia.myworkplace.ui.booking.selectlocation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectLocationFragment_MembersInjector implements MembersInjector<SelectLocationFragment> {
  private final Provider<SelectLocationPresenter> selectLocationPresenterProvider;

  public SelectLocationFragment_MembersInjector(
      Provider<SelectLocationPresenter> selectLocationPresenterProvider) {
    this.selectLocationPresenterProvider = selectLocationPresenterProvider;
  }

  public static MembersInjector<SelectLocationFragment> create(
      Provider<SelectLocationPresenter> selectLocationPresenterProvider) {
    return new SelectLocationFragment_MembersInjector(selectLocationPresenterProvider);
  }

  @Override
  public void injectMembers(SelectLocationFragment instance) {
    injectSelectLocationPresenter(instance, selectLocationPresenterProvider.get());
  }

  public static void injectSelectLocationPresenter(SelectLocationFragment instance,
      SelectLocationPresenter selectLocationPresenter) {
    // The field is assigned directly, so selectLocationPresenter in the fragment must not be
    // private. A second injection overwrites the first presenter.
    instance.selectLocationPresenter = selectLocationPresenter;
  }
}
