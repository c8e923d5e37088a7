/*
 * Supplies CustomerLocationsObserver objects with no dependencies; get and newInstance each
 * construct a new one, and create returns one shared factory.
 */
package com.symetia.myworkplace.ui.booking;

import dagger.internal.Factory;

public final class CustomerLocationsObserver_Factory implements Factory<CustomerLocationsObserver> {
  @Override
  public CustomerLocationsObserver get() {
    return newInstance();
  }

  public static CustomerLocationsObserver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CustomerLocationsObserver newInstance() {
    return new CustomerLocationsObserver();
  }

  /**
   * The holder class is loaded on the first create call, so the shared factory is built lazily,
   * once.
   */
  private static final class InstanceHolder {
    private static final CustomerLocationsObserver_Factory INSTANCE = new CustomerLocationsObserver_Factory();
  }
}
