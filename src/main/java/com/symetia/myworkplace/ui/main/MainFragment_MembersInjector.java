/*
 * Fills MainFragment's mainPresenter field from a Provider<MainPresenter>. injectMembers asks the
 * provider on each call.
 */
package com.symetia.myworkplace.ui.main;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  private final Provider<MainPresenter> mainPresenterProvider;

  public MainFragment_MembersInjector(Provider<MainPresenter> mainPresenterProvider) {
    this.mainPresenterProvider = mainPresenterProvider;
  }

  public static MembersInjector<MainFragment> create(Provider<MainPresenter> mainPresenterProvider) {
    return new MainFragment_MembersInjector(mainPresenterProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    injectMainPresenter(instance, mainPresenterProvider.get());
  }

  /**
   * The static form lets a component assign the field directly with a presenter it already holds.
   */
  public static void injectMainPresenter(MainFragment instance, MainPresenter mainPresenter) {
    instance.mainPresenter = mainPresenter;
  }
}
