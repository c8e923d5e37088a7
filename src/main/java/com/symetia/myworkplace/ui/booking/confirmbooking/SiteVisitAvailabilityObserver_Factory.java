/*
 * Builds SiteVisitAvailabilityObserver objects through the no-argument constructor. create()
 * returns one shared factory, built the first time its holder class is used, while get() and
 * newInstance() give a new observer on every call.
 */
package com.symetia.myworkplace.ui.booking.confirmbooking;

import dagger.internal.Factory;

public final class SiteVisitAvailabilityObserver_Factory implements Factory<SiteVisitAvailabilityObserver> {
  @Override
  public SiteVisitAvailabilityObserver get() {
    return newInstance();
  }

  public static SiteVisitAvailabilityObserver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SiteVisitAvailabilityObserver newInstance() {
    return new SiteVisitAvailabilityObserver();
  }

  private static final class InstanceHolder {
    private static final SiteVisitAvailabilityObserver_Factory INSTANCE = new SiteVisitAvailabilityObserver_Factory();
  }
}
