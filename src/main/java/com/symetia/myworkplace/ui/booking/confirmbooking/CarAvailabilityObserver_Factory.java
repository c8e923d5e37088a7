/*
 * Builds CarAvailabilityObserver objects with the no-argument constructor. create() returns one
 * shared factory, built lazily when its holder class first loads, and get() or newInstance() make
 * a new observer per call.
 */
package com.symetia.myworkplace.ui.booking.confirmbooking;

import dagger.internal.Factory;

public final class CarAvailabilityObserver_Factory implements Factory<CarAvailabilityObserver> {
  @Override
  public CarAvailabilityObserver get() {
    return newInstance();
  }

  public static CarAvailabilityObserver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CarAvailabilityObserver newInstance() {
    return new CarAvailabilityObserver();
  }

  private static final class InstanceHolder {
    private static final CarAvailabilityObserver_Factory INSTANCE = new CarAvailabilityObserver_Factory();
  }
}
