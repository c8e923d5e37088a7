/*
 * Dagger factory that produces CovidDeclaration objects from an ApiCallResultExecutor provider and
 * a CovidDataService provider, with a new object built on every request.
 */
package com.symetia.myworkplace.domain.usecase;

import com.symetia.myworkplace.data.api.ApiCallResultExecutor;
import com.symetia.myworkplace.data.api.service.CovidDataService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CovidDeclaration_Factory implements Factory<CovidDeclaration> {
  private final Provider<ApiCallResultExecutor> apiCallResultExecutorProvider;

  private final Provider<CovidDataService> covidDataServiceProvider;

  public CovidDeclaration_Factory(Provider<ApiCallResultExecutor> apiCallResultExecutorProvider,
      Provider<CovidDataService> covidDataServiceProvider) {
    this.apiCallResultExecutorProvider = apiCallResultExecutorProvider;
    this.covidDataServiceProvider = covidDataServiceProvider;
  }

  @Override
  public CovidDeclaration get() {
    // Both providers are asked again on each call, so any reuse of the executor or service comes
    // from those providers, not from this class.
    return newInstance(apiCallResultExecutorProvider.get(), covidDataServiceProvider.get());
  }

  public static CovidDeclaration_Factory create(
      Provider<ApiCallResultExecutor> apiCallResultExecutorProvider,
      Provider<CovidDataService> covidDataServiceProvider) {
    return new CovidDeclaration_Factory(apiCallResultExecutorProvider, covidDataServiceProvider);
  }

  /**
   * Shared construction path: get() delegates here, so a change to the CovidDeclaration
   * constructor needs only this call updated.
   */
  public static CovidDeclaration newInstance(ApiCallResultExecutor apiCallResultExecutor,
      CovidDataService covidDataService) {
    return new CovidDeclaration(apiCallResultExecutor, covidDataService);
  }
}
