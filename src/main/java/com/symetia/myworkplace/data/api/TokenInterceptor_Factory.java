/*
 * Builds TokenInterceptor objects for Dagger, each around an AuthenticatorManager taken from the
 * provider given at construction. create() makes a new factory on each call, and newInstance()
 * lets callers build an interceptor from a manager they already hold.
 */
package com.symetia.myworkplace.data.api;

import com.symetia.myworkplace.data.manager.AuthenticatorManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenInterceptor_Factory implements Factory<TokenInterceptor> {
  private final Provider<AuthenticatorManager> authenticatorManagerProvider;

  public TokenInterceptor_Factory(Provider<AuthenticatorManager> authenticatorManagerProvider) {
    this.authenticatorManagerProvider = authenticatorManagerProvider;
  }

  @Override
  public TokenInterceptor get() {
    // The provider is asked again on every get(). Whether two interceptors share one
    // AuthenticatorManager therefore depends on how that provider is scoped.
    return newInstance(authenticatorManagerProvider.get());
  }

  public static TokenInterceptor_Factory create(
      Provider<AuthenticatorManager> authenticatorManagerProvider) {
    return new TokenInterceptor_Factory(authenticatorManagerProvider);
  }

  public static TokenInterceptor newInstance(AuthenticatorManager authenticatorManager) {
    return new TokenInterceptor(authenticatorManager);
  }
}
