/*
 * Supplies CurrentBookingFlowModel from the global module; get() delegates to the static
 * provideBookingFlowModel, which null-checks the module's result.
 */
package com.symetia.myworkplace.injection.module;

import com.symetia.myworkplace.domain.model.CurrentBookingFlowModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GlobalModule_ProvideBookingFlowModelFactory implements Factory<CurrentBookingFlowModel> {
  private final GlobalModule module;

  public GlobalModule_ProvideBookingFlowModelFactory(GlobalModule module) {
    this.module = module;
  }

  @Override
  public CurrentBookingFlowModel get() {
    // Each call reaches the module again, so any sharing of one booking flow model between callers
    // must come from the module's own return value, not from this factory.
    return provideBookingFlowModel(module);
  }

  public static GlobalModule_ProvideBookingFlowModelFactory create(GlobalModule module) {
    return new GlobalModule_ProvideBookingFlowModelFactory(module);
  }

  public static CurrentBookingFlowModel provideBookingFlowModel(GlobalModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideBookingFlowModel());
  }
}
