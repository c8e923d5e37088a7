/*
 * Creates UserDataService by passing a Retrofit from its Provider to the network module's
 * provideUserDataService and rejecting a null result.
 */
package com.symetia.myworkplace.injection.module;

import com.symetia.myworkplace.data.api.service.UserDataService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideUserDataServiceFactory
    implements Factory<UserDataService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideUserDataServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserDataService get() {
    // Like the other service factories here, nothing is cached, so each get() resolves Retrofit
    // and calls the module again.
    return provideUserDataService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideUserDataServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideUserDataServiceFactory(module, retrofitProvider);
  }

  public static UserDataService provideUserDataService(NetworkModule module, Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideUserDataService(retrofit));
  }
}
