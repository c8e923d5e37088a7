/*
 * Hands out SelectFloorObserver objects. create() returns one lazily built, stateless factory that
 * every caller shares, while get() and newInstance() make a fresh observer on each call.
 */
package com.symetia.myworkplace.ui.booking.selectfloor;

import dagger.internal.Factory;

public final class SelectFloorObserver_Factory implements Factory<SelectFloorObserver> {
  @Override
  public SelectFloorObserver get() {
    return newInstance();
  }

  public static SelectFloorObserver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelectFloorObserver newInstance() {
    return new SelectFloorObserver();
  }

  private static final class InstanceHolder {
    private static final SelectFloorObserver_Factory INSTANCE = new SelectFloorObserver_Factory();
  }
}
