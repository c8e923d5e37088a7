/*
 * Supplies AppDateUtil by calling the global module's providesAppDateUtil and rejecting null; the
 * static method here uses the same plural provides form as that module method.
 */
package com.symetia.myworkplace.injection.module;

import com.symetia.myworkplace.utils.AppDateUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GlobalModule_ProvidesAppDateUtilFactory implements Factory<AppDateUtil> {
  private final GlobalModule module;

  public GlobalModule_ProvidesAppDateUtilFactory(GlobalModule module) {
    this.module = module;
  }

  @Override
  public AppDateUtil get() {
    // No instance is kept, so each get() calls the module again.
    return providesAppDateUtil(module);
  }

  public static GlobalModule_ProvidesAppDateUtilFactory create(GlobalModule module) {
    return new GlobalModule_ProvidesAppDateUtilFactory(module);
  }

  public static AppDateUtil providesAppDateUtil(GlobalModule module) {
    return Preconditions.checkNotNullFromProvides(module.providesAppDateUtil());
  }
}
