/*
 * Builds BasePresenter objects whose only dependency is an Authenticate taken from a Provider.
 */
package com.symetia.myworkplace.ui.core;

import com.symetia.myworkplace.domain.usecase.Authenticate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BasePresenter_Factory implements Factory<BasePresenter> {
  private final Provider<Authenticate> authenticateProvider;

  public BasePresenter_Factory(Provider<Authenticate> authenticateProvider) {
    this.authenticateProvider = authenticateProvider;
  }

  @Override
  public BasePresenter get() {
    // Resolves Authenticate again on each get() call and wraps it in a new BasePresenter;
    // newInstance does the same for a caller that already holds an Authenticate.
    return newInstance(authenticateProvider.get());
  }

  public static BasePresenter_Factory create(Provider<Authenticate> authenticateProvider) {
    return new BasePresenter_Factory(authenticateProvider);
  }

  public static BasePresenter newInstance(Authenticate authenticate) {
    return new BasePresenter(authenticate);
  }
}
