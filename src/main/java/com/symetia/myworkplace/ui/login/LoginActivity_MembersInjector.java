/*
 * Fills both presenter fields of a LoginActivity from two Providers: the inherited basePresenter
 * via the shared setter in BaseActivity_MembersInjector, then loginPresenter via
 * injectLoginPresenter.
 */
package com.symetia.myworkplace.ui.login;

import com.symetia.myworkplace.ui.core.BaseActivity_MembersInjector;
import com.symetia.myworkplace.ui.core.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<BasePresenter> basePresenterProvider;

  private final Provider<LoginPresenter> loginPresenterProvider;

  public LoginActivity_MembersInjector(
      Provider<BasePresenter> basePresenterProvider,
      Provider<LoginPresenter> loginPresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.loginPresenterProvider = loginPresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<BasePresenter> basePresenterProvider,
      Provider<LoginPresenter> loginPresenterProvider) {
    return new LoginActivity_MembersInjector(basePresenterProvider, loginPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Passing the LoginActivity to the base setter works because it is a BaseActivity; each
    // injectMembers call asks both providers once, base first.
    BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    injectLoginPresenter(instance, loginPresenterProvider.get());
  }

  public static void injectLoginPresenter(
      LoginActivity instance, LoginPresenter loginPresenter) {
    // Direct assignment with no null check, so loginPresenter must stay non-private.
    instance.loginPresenter = loginPresenter;
  }
}
