/*
 * Supplies DeskFeatureObserver objects through one stateless shared factory, and each get call
 * builds a new observer that takes no arguments.
 */
package com.symetia.myworkplace.ui.booking.selectfeature;

import dagger.internal.Factory;

public final class DeskFeatureObserver_Factory implements Factory<DeskFeatureObserver> {
  @Override
  public DeskFeatureObserver get() {
    return newInstance();
  }

  public static DeskFeatureObserver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeskFeatureObserver newInstance() {
    return new DeskFeatureObserver();
  }

  /**
   * The factory is created lazily, on the first create call, and only once, because Java
   * initializes a class once.
   */
  private static final class InstanceHolder {
    private static final DeskFeatureObserver_Factory INSTANCE = new DeskFeatureObserver_Factory();
  }
}
