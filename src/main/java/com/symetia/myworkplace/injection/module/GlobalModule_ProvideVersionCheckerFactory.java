/*
 * Supplies VersionChecker from the global module, routing get() through the static
 * provideVersionChecker so both paths apply the same null check.
 */
package com.symetia.myworkplace.injection.module;

import com.symetia.myworkplace.utils.VersionChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GlobalModule_ProvideVersionCheckerFactory implements Factory<VersionChecker> {
  private final GlobalModule module;

  public GlobalModule_ProvideVersionCheckerFactory(GlobalModule module) {
    this.module = module;
  }

  @Override
  public VersionChecker get() {
    return provideVersionChecker(module);
  }

  public static GlobalModule_ProvideVersionCheckerFactory create(GlobalModule module) {
    return new GlobalModule_ProvideVersionCheckerFactory(module);
  }

  public static VersionChecker provideVersionChecker(GlobalModule module) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideVersionChecker());
  }
}
