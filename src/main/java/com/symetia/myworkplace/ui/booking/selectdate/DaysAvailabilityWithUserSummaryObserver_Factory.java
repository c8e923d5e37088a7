/*
 * Supplies DaysAvailabilityWithUserSummaryObserver objects to dependency injection through one
 * shared factory. The factory holds no state, so one instance serves every caller, and each get
 * call still builds a new observer.
 */
package com.symetia.myworkplace.ui.booking.selectdate;

import dagger.internal.Factory;

public final class DaysAvailabilityWithUserSummaryObserver_Factory implements Factory<DaysAvailabilityWithUserSummaryObserver> {
  @Override
  public DaysAvailabilityWithUserSummaryObserver get() {
    return newInstance();
  }

  public static DaysAvailabilityWithUserSummaryObserver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DaysAvailabilityWithUserSummaryObserver newInstance() {
    return new DaysAvailabilityWithUserSummaryObserver();
  }

  /**
   * INSTANCE is built lazily, on the first create call, and only once, because Java initializes a
   * class once.
   */
  private static final class InstanceHolder {
    private static final DaysAvailabilityWithUserSummaryObserver_Factory INSTANCE = new DaysAvailabilityWithUserSummaryObserver_Factory();
  }
}
