/*
 * Creates the AppVersionService API from a Retrofit instance: get() pulls Retrofit from its
 * Provider, passes it to the network module's provideAppVersionService, then null-checks the
 * result. Retrofit is fetched at each get(), not at construction.
 */
package com.symetia.myworkplace.injection.module;

import com.symetia.myworkplace.data.api.service.AppVersionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideAppVersionServiceFactory
    implements Factory<AppVersionService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideAppVersionServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AppVersionService get() {
    // Which Retrofit arrives here depends on how the graph binds Provider<Retrofit>; this package
    // has both an authenticated and a simple authenticated Retrofit factory.
    return provideAppVersionService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideAppVersionServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAppVersionServiceFactory(module, retrofitProvider);
  }

  public static AppVersionService provideAppVersionService(NetworkModule module,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideAppVersionService(retrofit));
  }
}
