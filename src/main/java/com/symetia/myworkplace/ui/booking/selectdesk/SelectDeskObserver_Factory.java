/*
 * Supplies SelectDeskObserver objects through one stateless shared factory, and every get call
 * builds a new observer that takes no arguments.
 */
package com.symetia.myworkplace.ui.booking.selectdesk;

import dagger.internal.Factory;

public final class SelectDeskObserver_Factory implements Factory<SelectDeskObserver> {
  @Override
  public SelectDeskObserver get() {
    return newInstance();
  }

  public static SelectDeskObserver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelectDeskObserver newInstance() {
    return new SelectDeskObserver();
  }

  /**
   * INSTANCE is created only when create first touches this holder, and Java class initialization
   * makes that happen once.
   */
  private static final class InstanceHolder {
    private static final SelectDeskObserver_Factory INSTANCE = new SelectDeskObserver_Factory();
  }
}
