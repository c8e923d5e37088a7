/*
 * Supplies SelectFloorAvailabilityObserver objects through Dagger's Factory interface. The factory
 * holds no state, so the one shared instance returned by create() serves every caller. Each get()
 * call still builds a new observer.
 */
package com.symetia.myworkplace.ui.booking.selectfloor;

import dagger.internal.Factory;

public final class SelectFloorAvailabilityObserver_Factory implements Factory<SelectFloorAvailabilityObserver> {
  @Override
  public SelectFloorAvailabilityObserver get() {
    return newInstance();
  }

  public static SelectFloorAvailabilityObserver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelectFloorAvailabilityObserver newInstance() {
    return new SelectFloorAvailabilityObserver();
  }

  private static final class InstanceHolder {
    private static final SelectFloorAvailabilityObserver_Factory INSTANCE = new SelectFloorAvailabilityObserver_Factory();
  }
}
