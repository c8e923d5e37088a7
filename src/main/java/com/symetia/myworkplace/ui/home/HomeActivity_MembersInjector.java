/*
 * Fills both presenter fields of a HomeActivity from separate Providers: the inherited
 * basePresenter through BaseActivity_MembersInjector's static setter, then its own homePresenter.
 */
package com.symetia.myworkplace.ui.home;

import com.symetia.myworkplace.ui.core.BaseActivity_MembersInjector;
import com.symetia.myworkplace.ui.core.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<BasePresenter> basePresenterProvider;

  private final Provider<HomePresenter> homePresenterProvider;

  public HomeActivity_MembersInjector(
      Provider<BasePresenter> basePresenterProvider, Provider<HomePresenter> homePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.homePresenterProvider = homePresenterProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<BasePresenter> basePresenterProvider,
      Provider<HomePresenter> homePresenterProvider) {
    return new HomeActivity_MembersInjector(basePresenterProvider, homePresenterProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // The base injector's setter accepts a HomeActivity because it is a BaseActivity, so the
    // inherited field is filled first and a single injectMembers call leaves the activity fully
    // set.
    BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    injectHomePresenter(instance, homePresenterProvider.get());
  }

  public static void injectHomePresenter(HomeActivity instance, HomePresenter homePresenter) {
    instance.homePresenter = homePresenter;
  }
}
