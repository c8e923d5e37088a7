/*
 * Supplies ResourceAttributesInformation to Dagger, combining an ApiCallResultExecutor with a
 * ResourceAttributesDataService. Both come from providers held in final fields and are resolved
 * only when get() runs, so building the factory fetches no dependency.
 */
package com.symetia.myworkplace.domain.usecase;

import com.symetia.myworkplace.data.api.ApiCallResultExecutor;
import com.symetia.myworkplace.data.api.service.ResourceAttributesDataService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourceAttributesInformation_Factory implements Factory<ResourceAttributesInformation> {
  private final Provider<ApiCallResultExecutor> apiCallResultExecutorProvider;

  private final Provider<ResourceAttributesDataService> resourceAttributesDataServiceProvider;

  public ResourceAttributesInformation_Factory(
      Provider<ApiCallResultExecutor> apiCallResultExecutorProvider,
      Provider<ResourceAttributesDataService> resourceAttributesDataServiceProvider) {
    this.apiCallResultExecutorProvider = apiCallResultExecutorProvider;
    this.resourceAttributesDataServiceProvider = resourceAttributesDataServiceProvider;
  }

  @Override
  public ResourceAttributesInformation get() {
    // Resolves the executor first, then the data service, and builds a fresh
    // ResourceAttributesInformation; repeated calls never return the same object from this class.
    return newInstance(apiCallResultExecutorProvider.get(), resourceAttributesDataServiceProvider.get());
  }

  public static ResourceAttributesInformation_Factory create(
      Provider<ApiCallResultExecutor> apiCallResultExecutorProvider,
      Provider<ResourceAttributesDataService> resourceAttributesDataServiceProvider) {
    return new ResourceAttributesInformation_Factory(apiCallResultExecutorProvider, resourceAttributesDataServiceProvider);
  }

  /**
   * Takes resolved dependencies in the same order as the constructor, so callers outside Dagger
   * can build the object without providers.
   */
  public static ResourceAttributesInformation newInstance(
      ApiCallResultExecutor apiCallResultExecutor,
      ResourceAttributesDataService resourceAttributesDataService) {
    return new ResourceAttributesInformation(apiCallResultExecutor, resourceAttributesDataService);
  }
}
