/*
 * Produces UserBookingObserver objects. create() returns one shared factory created lazily through
 * InstanceHolder, and each get() call constructs a new observer with no dependencies.
 */
package com.symetia.myworkplace.ui.booking.viewbooking;

import dagger.internal.Factory;

public final class UserBookingObserver_Factory implements Factory<UserBookingObserver> {
  @Override
  public UserBookingObserver get() {
    return newInstance();
  }

  public static UserBookingObserver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserBookingObserver newInstance() {
    return new UserBookingObserver();
  }

  private static final class InstanceHolder {
    private static final UserBookingObserver_Factory INSTANCE = new UserBookingObserver_Factory();
  }
}
