/*
 * Sets the appNavigationArgs field of a BaseMessageFragment from a Provider; create and the
 * constructor only store the provider, and nothing is resolved until injectMembers runs.
 */
package com.symetia.myworkplace.ui.core;

import com.symetia.myworkplace.ui.core.args.AppNavigationArgs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMessageFragment_MembersInjector
    implements MembersInjector<BaseMessageFragment> {
  private final Provider<AppNavigationArgs> appNavigationArgsProvider;

  public BaseMessageFragment_MembersInjector(
      Provider<AppNavigationArgs> appNavigationArgsProvider) {
    this.appNavigationArgsProvider = appNavigationArgsProvider;
  }

  public static MembersInjector<BaseMessageFragment> create(
      Provider<AppNavigationArgs> appNavigationArgsProvider) {
    return new BaseMessageFragment_MembersInjector(appNavigationArgsProvider);
  }

  @Override
  public void injectMembers(BaseMessageFragment instance) {
    // Calls get() on every injection, so each fragment receives whatever the provider yields at
    // that moment rather than a value captured at construction.
    injectAppNavigationArgs(instance, appNavigationArgsProvider.get());
  }

  public static void injectAppNavigationArgs(
      BaseMessageFragment instance, AppNavigationArgs appNavigationArgs) {
    instance.appNavigationArgs = appNavigationArgs;
  }
}
