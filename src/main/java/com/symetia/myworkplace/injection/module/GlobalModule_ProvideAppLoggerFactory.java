/*
 * Supplies AppLogger from the global module; the instance method get() and the static
 * provideAppLogger share one path, so injection through a Provider and direct static calls behave
 * alike.
 */
package com.symetia.myworkplace.injection.module;

import com.symetia.myworkplace.telemetry.AppLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GlobalModule_ProvideAppLoggerFactory implements Factory<AppLogger> {
  private final GlobalModule module;

  public GlobalModule_ProvideAppLoggerFactory(GlobalModule module) {
    this.module = module;
  }

  @Override
  public AppLogger get() {
    return provideAppLogger(module);
  }

  public static GlobalModule_ProvideAppLoggerFactory create(GlobalModule module) {
    return new GlobalModule_ProvideAppLoggerFactory(module);
  }

  public static AppLogger provideAppLogger(GlobalModule module) {
    // A null from the module becomes a NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(module.provideAppLogger());
  }
}
