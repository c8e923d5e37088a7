/*
 * Supplies ApiCallResultExecutor objects to Dagger. create() always returns the same shared
 * factory, and get() makes a new executor through newInstance() on every call.
 */
package com.symetia.myworkplace.data.api;

import dagger.internal.Factory;

public final class ApiCallResultExecutor_Factory implements Factory<ApiCallResultExecutor> {
  @Override
  public ApiCallResultExecutor get() {
    return newInstance();
  }

  public static ApiCallResultExecutor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiCallResultExecutor newInstance() {
    return new ApiCallResultExecutor();
  }

  /**
   * INSTANCE is initialized when this nested class is first touched, which makes the single shared
   * factory lazy.
   */
  private static final class InstanceHolder {
    private static final ApiCallResultExecutor_Factory INSTANCE = new ApiCallResultExecutor_Factory();
  }
}
