/*
 * Supplies ApiCallExecutor objects to Dagger. create() returns one shared factory, and each get()
 * call builds a fresh executor through newInstance().
 */
package com.symetia.myworkplace.data.api;

import dagger.internal.Factory;

public final class ApiCallExecutor_Factory implements Factory<ApiCallExecutor> {
  @Override
  public ApiCallExecutor get() {
    return newInstance();
  }

  public static ApiCallExecutor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiCallExecutor newInstance() {
    return new ApiCallExecutor();
  }

  /**
   * The holder class is loaded only when create() first reads INSTANCE, so the shared factory is
   * built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final ApiCallExecutor_Factory INSTANCE = new ApiCallExecutor_Factory();
  }
}
