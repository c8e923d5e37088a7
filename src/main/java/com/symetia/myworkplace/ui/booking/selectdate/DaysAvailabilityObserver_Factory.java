/*
 * Supplies DaysAvailabilityObserver objects to dependency injection through one shared factory,
 * and every get call builds a new observer that takes no arguments.
 */
package com.symetia.myworkplace.ui.booking.selectdate;

import dagger.internal.Factory;

public final class DaysAvailabilityObserver_Factory implements Factory<DaysAvailabilityObserver> {
  @Override
  public DaysAvailabilityObserver get() {
    return newInstance();
  }

  public static DaysAvailabilityObserver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DaysAvailabilityObserver newInstance() {
    return new DaysAvailabilityObserver();
  }

  /**
   * The holder class creates the shared factory only when create first reads INSTANCE, and Java
   * class initialization makes that happen once.
   */
  private static final class InstanceHolder {
    private static final DaysAvailabilityObserver_Factory INSTANCE = new DaysAvailabilityObserver_Factory();
  }
}
