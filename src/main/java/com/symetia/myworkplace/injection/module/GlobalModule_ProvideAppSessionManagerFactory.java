/*
 * Exposes the global module's AppSession through the method name provideAppSessionManager; get()
 * calls that static method, which calls the module and checks the result for null.
 */
package com.symetia.myworkplace.injection.module;

import com.symetia.myworkplace.utils.AppSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GlobalModule_ProvideAppSessionManagerFactory implements Factory<AppSession> {
  private final GlobalModule module;

  public GlobalModule_ProvideAppSessionManagerFactory(GlobalModule module) {
    this.module = module;
  }

  @Override
  public AppSession get() {
    // Nothing is cached here, so whether callers share one AppSession depends on what
    // module.provideAppSessionManager returns.
    return provideAppSessionManager(module);
  }

  public static GlobalModule_ProvideAppSessionManagerFactory create(GlobalModule module) {
    return new GlobalModule_ProvideAppSessionManagerFactory(module);
  }

  public static AppSession provideAppSessionManager(GlobalModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideAppSessionManager());
  }
}
