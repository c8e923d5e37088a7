/*
 * Supplies CancelBookingObserver objects from a stateless factory. InstanceHolder holds the
 * factory once and create() returns it, while get() builds a new observer on every call instead of
 * reusing one.
 */
package com.symetia.myworkplace.ui.booking.viewbooking;

import dagger.internal.Factory;

public final class CancelBookingObserver_Factory implements Factory<CancelBookingObserver> {
  @Override
  public CancelBookingObserver get() {
    return newInstance();
  }

  public static CancelBookingObserver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CancelBookingObserver newInstance() {
    return new CancelBookingObserver();
  }

  private static final class InstanceHolder {
    private static final CancelBookingObserver_Factory INSTANCE = new CancelBookingObserver_Factory();
  }
}
