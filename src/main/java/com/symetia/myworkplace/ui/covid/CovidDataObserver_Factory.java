/*
 * Supplies CovidDataObserver objects, which need no dependencies, so create() hands out one shared
 * factory while get() still builds a new observer each time.
 */
package com.symetia.myworkplace.ui.covid;

import dagger.internal.Factory;

public final class CovidDataObserver_Factory implements Factory<CovidDataObserver> {
  @Override
  public CovidDataObserver get() {
    return newInstance();
  }

  public static CovidDataObserver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CovidDataObserver newInstance() {
    return new CovidDataObserver();
  }

  private static final class InstanceHolder {
    private static final CovidDataObserver_Factory INSTANCE = new CovidDataObserver_Factory();
  }
}
