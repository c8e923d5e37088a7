/*
 * Dagger factory for the Authenticate use case, whose single dependency is an AuthenticatorService
 * taken from one provider.
 */
package com.symetia.myworkplace.domain.usecase;

import com.symetia.myworkplace.data.api.service.AuthenticatorService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Authenticate_Factory implements Factory<Authenticate> {
  private final Provider<AuthenticatorService> authenticatorServiceProvider;

  public Authenticate_Factory(Provider<AuthenticatorService> authenticatorServiceProvider) {
    this.authenticatorServiceProvider = authenticatorServiceProvider;
  }

  @Override
  public Authenticate get() {
    // Resolves the service on every call and wraps it in a fresh Authenticate; newInstance does
    // the construction, so both paths stay identical.
    return newInstance(authenticatorServiceProvider.get());
  }

  public static Authenticate_Factory create(
      Provider<AuthenticatorService> authenticatorServiceProvider) {
    return new Authenticate_Factory(authenticatorServiceProvider);
  }

  public static Authenticate newInstance(AuthenticatorService authenticatorService) {
    return new Authenticate(authenticatorService);
  }
}
