/*
 * Sets the basePresenter field of a BaseActivity: injectMembers takes one value from the stored
 * Provider per call and passes it to the static injectBasePresenter, which the Home and Login
 * injectors also call.
 */
package com.symetia.myworkplace.ui.core;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<BasePresenter> basePresenterProvider;

  public BaseActivity_MembersInjector(Provider<BasePresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<BasePresenter> basePresenterProvider) {
    return new BaseActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectBasePresenter(instance, basePresenterProvider.get());
  }

  /**
   * This is a plain field write, so basePresenter must not be private.
   */
  public static void injectBasePresenter(BaseActivity instance, BasePresenter basePresenter) {
    instance.basePresenter = basePresenter;
  }
}
