/*
 * Creates SelectLocationObserver objects with no arguments. create() returns a single factory that
 * InstanceHolder builds on first use, and each get() makes a separate observer.
 */
package com.symetia.myworkplace.ui.booking.selectlocation;

import dagger.internal.Factory;

public final class SelectLocationObserver_Factory implements Factory<SelectLocationObserver> {
  @Override
  public SelectLocationObserver get() {
    return newInstance();
  }

  public static SelectLocationObserver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelectLocationObserver newInstance() {
    return new SelectLocationObserver();
  }

  private static final class InstanceHolder {
    private static final SelectLocationObserver_Factory INSTANCE = new SelectLocationObserver_Factory();
  }
}
