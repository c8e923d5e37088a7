/*
 * Supplies VersionCheckObserver objects, which need no dependencies: create() returns one shared
 * factory instance, and get() or newInstance() builds a new observer on every call.
 */
package com.symetia.myworkplace.ui.login;

import dagger.internal.Factory;

public final class VersionCheckObserver_Factory implements Factory<VersionCheckObserver> {
  @Override
  public VersionCheckObserver get() {
    return newInstance();
  }

  public static VersionCheckObserver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VersionCheckObserver newInstance() {
    return new VersionCheckObserver();
  }

  private static final class InstanceHolder {
    private static final VersionCheckObserver_Factory INSTANCE =
        new VersionCheckObserver_Factory();
  }
}
