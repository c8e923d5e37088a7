/*
 * Provides ConfirmReservedBookingObserver objects through Dagger's Factory interface. create()
 * always returns the same holder-initialised factory. Both get() and newInstance() construct a
 * fresh observer, since no instance is cached here.
 */
package com.symetia.myworkplace.ui.booking.viewbooking;

import dagger.internal.Factory;

public final class ConfirmReservedBookingObserver_Factory implements Factory<ConfirmReservedBookingObserver> {
  @Override
  public ConfirmReservedBookingObserver get() {
    return newInstance();
  }

  public static ConfirmReservedBookingObserver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConfirmReservedBookingObserver newInstance() {
    return new ConfirmReservedBookingObserver();
  }

  private static final class InstanceHolder {
    private static final ConfirmReservedBookingObserver_Factory INSTANCE = new ConfirmReservedBookingObserver_Factory();
  }
}
