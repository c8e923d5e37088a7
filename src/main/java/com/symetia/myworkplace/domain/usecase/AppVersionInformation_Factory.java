/*
 * Supplies AppVersionInformation to Dagger by taking an ApiCallResultExecutor and an
 * AppVersionService from its two providers and handing them to the constructor through
 * newInstance.
 */
package com.symetia.myworkplace.domain.usecase;

import com.symetia.myworkplace.data.api.ApiCallResultExecutor;
import com.symetia.myworkplace.data.api.service.AppVersionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppVersionInformation_Factory implements Factory<AppVersionInformation> {
  private final Provider<ApiCallResultExecutor> apiCallResultExecutorProvider;

  private final Provider<AppVersionService> appVersionServiceProvider;

  public AppVersionInformation_Factory(
      Provider<ApiCallResultExecutor> apiCallResultExecutorProvider,
      Provider<AppVersionService> appVersionServiceProvider) {
    this.apiCallResultExecutorProvider = apiCallResultExecutorProvider;
    this.appVersionServiceProvider = appVersionServiceProvider;
  }

  @Override
  public AppVersionInformation get() {
    // Nothing is cached: every call resolves both providers again and builds a new
    // AppVersionInformation, so two calls give two distinct objects.
    return newInstance(apiCallResultExecutorProvider.get(), appVersionServiceProvider.get());
  }

  public static AppVersionInformation_Factory create(
      Provider<ApiCallResultExecutor> apiCallResultExecutorProvider,
      Provider<AppVersionService> appVersionServiceProvider) {
    return new AppVersionInformation_Factory(apiCallResultExecutorProvider, appVersionServiceProvider);
  }

  /**
   * Builds the object directly from already-resolved values, bypassing the providers; get() uses
   * it so both paths construct the same way.
   */
  public static AppVersionInformation newInstance(
      ApiCallResultExecutor apiCallResultExecutor, AppVersionService appVersionService) {
    return new AppVersionInformation(apiCallResultExecutor, appVersionService);
  }
}
