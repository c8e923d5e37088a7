/*
 * Hands out the AppAnalytics instance built by the global module; get() keeps no copy, so each
 * call runs module.provideAppAnalytics again.
 */
package com.symetia.myworkplace.injection.module;

import com.symetia.myworkplace.telemetry.AppAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GlobalModule_ProvideAppAnalyticsFactory implements Factory<AppAnalytics> {
  private final GlobalModule module;

  public GlobalModule_ProvideAppAnalyticsFactory(GlobalModule module) {
    this.module = module;
  }

  @Override
  public AppAnalytics get() {
    return provideAppAnalytics(module);
  }

  public static GlobalModule_ProvideAppAnalyticsFactory create(GlobalModule module) {
    return new GlobalModule_ProvideAppAnalyticsFactory(module);
  }

  public static AppAnalytics provideAppAnalytics(GlobalModule module) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers never receive a null AppAnalytics.
    return Preconditions.checkNotNullFromProvides(module.provideAppAnalytics());
  }
}
