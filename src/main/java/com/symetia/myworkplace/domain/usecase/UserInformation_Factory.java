/*
 * Dagger factory that builds UserInformation from an ApiCallResultExecutor and a UserDataService.
 * DaggerActivityComponent constructs UserInformation itself with new rather than through this
 * class.
 */
package com.symetia.myworkplace.domain.usecase;

import com.symetia.myworkplace.data.api.ApiCallResultExecutor;
import com.symetia.myworkplace.data.api.service.UserDataService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInformation_Factory implements Factory<UserInformation> {
  private final Provider<ApiCallResultExecutor> apiCallResultExecutorProvider;

  private final Provider<UserDataService> userDataServiceProvider;

  public UserInformation_Factory(Provider<ApiCallResultExecutor> apiCallResultExecutorProvider,
      Provider<UserDataService> userDataServiceProvider) {
    this.apiCallResultExecutorProvider = apiCallResultExecutorProvider;
    this.userDataServiceProvider = userDataServiceProvider;
  }

  @Override
  public UserInformation get() {
    // Each call resolves both providers and returns a new UserInformation; no instance is kept
    // between calls.
    return newInstance(apiCallResultExecutorProvider.get(), userDataServiceProvider.get());
  }

  public static UserInformation_Factory create(
      Provider<ApiCallResultExecutor> apiCallResultExecutorProvider,
      Provider<UserDataService> userDataServiceProvider) {
    // Static alternative to the constructor; the providers are only stored, not resolved, until
    // get() runs.
    return new UserInformation_Factory(apiCallResultExecutorProvider, userDataServiceProvider);
  }

  public static UserInformation newInstance(ApiCallResultExecutor apiCallResultExecutor,
      UserDataService userDataService) {
    return new UserInformation(apiCallResultExecutor, userDataService);
  }
}
