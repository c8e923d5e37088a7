/*
 * Builds an AuthenticatorService by passing an AuthenticatorManager into the global module's
 * provideLoginManager. The manager comes from a Provider stored at construction and is resolved
 * only when get() runs, so creating this factory does not create the manager.
 */
package com.symetia.myworkplace.injection.module;

import com.symetia.myworkplace.data.api.service.AuthenticatorService;
import com.symetia.myworkplace.data.manager.AuthenticatorManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlobalModule_ProvideLoginManagerFactory
    implements Factory<AuthenticatorService> {
  private final GlobalModule module;

  private final Provider<AuthenticatorManager> serviceProvider;

  public GlobalModule_ProvideLoginManagerFactory(GlobalModule module,
      Provider<AuthenticatorManager> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AuthenticatorService get() {
    // Resolves the manager first, then lets the module produce the service from it; a null from
    // the module throws NullPointerException inside provideLoginManager.
    return provideLoginManager(module, serviceProvider.get());
  }

  public static GlobalModule_ProvideLoginManagerFactory create(GlobalModule module,
      Provider<AuthenticatorManager> serviceProvider) {
    return new GlobalModule_ProvideLoginManagerFactory(module, serviceProvider);
  }

  public static AuthenticatorService provideLoginManager(GlobalModule module,
      AuthenticatorManager service) {
    return Preconditions.checkNotNullFromProvides(module.provideLoginManager(service));
  }
}
