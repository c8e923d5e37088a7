/*
 * Supplies AppNavigationArgs by asking the global module on each get(); the factory only stores
 * the module passed to its constructor or to create, and that module must be non-null before get()
 * runs.
 */
package com.symetia.myworkplace.injection.module;

import com.symetia.myworkplace.ui.core.args.AppNavigationArgs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GlobalModule_ProvideAppNavigationArgsFactory implements Factory<AppNavigationArgs> {
  private final GlobalModule module;

  public GlobalModule_ProvideAppNavigationArgsFactory(GlobalModule module) {
    this.module = module;
  }

  @Override
  public AppNavigationArgs get() {
    return provideAppNavigationArgs(module);
  }

  public static GlobalModule_ProvideAppNavigationArgsFactory create(GlobalModule module) {
    return new GlobalModule_ProvideAppNavigationArgsFactory(module);
  }

  public static AppNavigationArgs provideAppNavigationArgs(GlobalModule module) {
    // A null from the module fails here with NullPointerException rather than reaching injected
    // code.
    return Preconditions.checkNotNullFromProvides(module.provideAppNavigationArgs());
  }
}
