/*
 * Builds HomePresenter objects around one AppSession taken from a stored Provider.
 */
package com.symetia.myworkplace.ui.home;

import com.symetia.myworkplace.utils.AppSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<AppSession> appSessionProvider;

  public HomePresenter_Factory(Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public HomePresenter get() {
    // Resolves AppSession once per get() and returns a new HomePresenter each time; newInstance
    // skips the provider for callers that already hold an AppSession.
    return newInstance(appSessionProvider.get());
  }

  public static HomePresenter_Factory create(Provider<AppSession> appSessionProvider) {
    return new HomePresenter_Factory(appSessionProvider);
  }

  public static HomePresenter newInstance(AppSession appSession) {
    return new HomePresenter(appSession);
  }
}
