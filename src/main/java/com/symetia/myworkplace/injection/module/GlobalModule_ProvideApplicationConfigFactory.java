/*
 * Supplies ApplicationConfig from the global module, the same type the authenticated Retrofit
 * factories in this package request through their appConfigProvider.
 */
package com.symetia.myworkplace.injection.module;

import com.symetia.myworkplace.config.ApplicationConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GlobalModule_ProvideApplicationConfigFactory implements Factory<ApplicationConfig> {
  private final GlobalModule module;

  public GlobalModule_ProvideApplicationConfigFactory(GlobalModule module) {
    this.module = module;
  }

  @Override
  public ApplicationConfig get() {
    return provideApplicationConfig(module);
  }

  public static GlobalModule_ProvideApplicationConfigFactory create(GlobalModule module) {
    return new GlobalModule_ProvideApplicationConfigFactory(module);
  }

  public static ApplicationConfig provideApplicationConfig(GlobalModule module) {
    // Throws NullPointerException if the module yields null, so a missing config surfaces when it
    // is injected rather than later.
    return Preconditions.checkNotNullFromProvides(module.provideApplicationConfig());
  }
}
