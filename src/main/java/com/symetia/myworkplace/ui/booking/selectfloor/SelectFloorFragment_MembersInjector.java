/*
 * Sets the presenter on a SelectFloorFragment that already exists. injectMembers asks the stored
 * Provider for a presenter on every call and hands it to the static setter.
 */
package com.symetia.myworkplace.ui.booking.selectfloor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectFloorFragment_MembersInjector implements MembersInjector<SelectFloorFragment> {
  private final Provider<SelectFloorPresenter> selectFloorPresenterProvider;

  public SelectFloorFragment_MembersInjector(
      Provider<SelectFloorPresenter> selectFloorPresenterProvider) {
    this.selectFloorPresenterProvider = selectFloorPresenterProvider;
  }

  public static MembersInjector<SelectFloorFragment> create(
      Provider<SelectFloorPresenter> selectFloorPresenterProvider) {
    return new SelectFloorFragment_MembersInjector(selectFloorPresenterProvider);
  }

  @Override
  public void injectMembers(SelectFloorFragment instance) {
    injectSelectFloorPresenter(instance, selectFloorPresenterProvider.get());
  }

  public static void injectSelectFloorPresenter(SelectFloorFragment instance,
      SelectFloorPresenter selectFloorPresenter) {
    // This is a direct field write, so the fragment's selectFloorPresenter field must stay visible
    // to this package. Any presenter set earlier is replaced.
    instance.selectFloorPresenter = selectFloorPresenter;
  }
}
