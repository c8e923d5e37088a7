/*
 * Builds the authenticated Retrofit from an OkHttpClient and the ApplicationConfig, both pulled
 * from Providers on each get() and passed to the network module. The module method decides how
 * config and client shape the Retrofit; this factory only orders the lookups and rejects a null
 * result.
 */
package com.symetia.myworkplace.injection.module;

import com.symetia.myworkplace.config.ApplicationConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideAuthenticatedRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<ApplicationConfig> appConfigProvider;

  public NetworkModule_ProvideAuthenticatedRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<ApplicationConfig> appConfigProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public Retrofit get() {
    // The client is resolved before the config; with no caching here, a second get() resolves both
    // again and asks the module again.
    return provideAuthenticatedRetrofit(module, clientProvider.get(), appConfigProvider.get());
  }

  public static NetworkModule_ProvideAuthenticatedRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<ApplicationConfig> appConfigProvider) {
    return new NetworkModule_ProvideAuthenticatedRetrofitFactory(module, clientProvider, appConfigProvider);
  }

  public static Retrofit provideAuthenticatedRetrofit(NetworkModule module, OkHttpClient client,
      ApplicationConfig appConfig) {
    return Preconditions.checkNotNullFromProvides(module.provideAuthenticatedRetrofit(client, appConfig));
  }
}
