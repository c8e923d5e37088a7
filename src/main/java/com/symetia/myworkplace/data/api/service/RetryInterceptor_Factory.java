/*
 * Supplies RetryInterceptor objects to Dagger. The factory itself is one lazily built shared
 * instance, and get() returns a new interceptor on every call.
 */
package com.symetia.myworkplace.data.api.service;

import dagger.internal.Factory;

public final class RetryInterceptor_Factory implements Factory<RetryInterceptor> {
  @Override
  public RetryInterceptor get() {
    return newInstance();
  }

  public static RetryInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RetryInterceptor newInstance() {
    return new RetryInterceptor();
  }

  private static final class InstanceHolder {
    private static final RetryInterceptor_Factory INSTANCE = new RetryInterceptor_Factory();
  }
}
