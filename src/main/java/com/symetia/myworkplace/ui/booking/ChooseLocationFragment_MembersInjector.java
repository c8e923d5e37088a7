/*
 * Fills a ChooseLocationFragment's presenter field under Dagger's MembersInjector contract.
 * injectMembers asks the stored provider for one presenter and passes it to the static helper,
 * which writes the field. The helper can also be called directly with a presenter already in hand.
 */
package com.symetia.myworkplace.ui.booking;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseLocationFragment_MembersInjector implements MembersInjector<ChooseLocationFragment> {
  private final Provider<ChooseLocationPresenter> chooseLocationPresenterProvider;

  public ChooseLocationFragment_MembersInjector(
      Provider<ChooseLocationPresenter> chooseLocationPresenterProvider) {
    this.chooseLocationPresenterProvider = chooseLocationPresenterProvider;
  }

  public static MembersInjector<ChooseLocationFragment> create(
      Provider<ChooseLocationPresenter> chooseLocationPresenterProvider) {
    return new ChooseLocationFragment_MembersInjector(chooseLocationPresenterProvider);
  }

  @Override
  public void injectMembers(ChooseLocationFragment instance) {
    injectChooseLocationPresenter(instance, chooseLocationPresenterProvider.get());
  }

  public static void injectChooseLocationPresenter(ChooseLocationFragment instance,
      ChooseLocationPresenter chooseLocationPresenter) {
    // Direct assignment needs the field to be reachable from this package, so it cannot be made
    // private.
    instance.chooseLocationPresenter = chooseLocationPresenter;
  }
}
