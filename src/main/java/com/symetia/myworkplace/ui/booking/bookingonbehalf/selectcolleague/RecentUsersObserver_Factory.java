/*
 * Builds RecentUsersObserver objects with the no-argument constructor. create() returns one lazily
 * built shared factory, and get() or newInstance() returns a new observer every time.
 */
package com.symetia.myworkplace.ui.booking.bookingonbehalf.selectcolleague;

import dagger.internal.Factory;

public final class RecentUsersObserver_Factory implements Factory<RecentUsersObserver> {
  @Override
  public RecentUsersObserver get() {
    return newInstance();
  }

  public static RecentUsersObserver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RecentUsersObserver newInstance() {
    return new RecentUsersObserver();
  }

  private static final class InstanceHolder {
    private static final RecentUsersObserver_Factory INSTANCE = new RecentUsersObserver_Factory();
  }
}
