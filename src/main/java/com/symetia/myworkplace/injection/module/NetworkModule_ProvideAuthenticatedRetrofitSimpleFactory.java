/*
 * Builds a second Retrofit variant through the network module's
 * provideAuthenticatedRetrofitSimple, taking the same inputs as the authenticated Retrofit
 * factory: an OkHttpClient and an ApplicationConfig from Providers. Both return plain Retrofit, so
 * how the two differ lies in the module methods, not in these factories.
 */
package com.symetia.myworkplace.injection.module;

import com.symetia.myworkplace.config.ApplicationConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideAuthenticatedRetrofitSimpleFactory
implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<ApplicationConfig> appConfigProvider;

  public NetworkModule_ProvideAuthenticatedRetrofitSimpleFactory(NetworkModule module,
                                                           Provider<OkHttpClient> clientProvider, Provider<ApplicationConfig> appConfigProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public Retrofit get() {
    // Dependencies are resolved on every call, client before config, and nothing is kept between
    // calls.
    return provideAuthenticatedRetrofitSimple(module, clientProvider.get(), appConfigProvider.get());
  }

  public static NetworkModule_ProvideAuthenticatedRetrofitSimpleFactory create(NetworkModule module,
                                                                         Provider<OkHttpClient> clientProvider, Provider<ApplicationConfig> appConfigProvider) {
    return new NetworkModule_ProvideAuthenticatedRetrofitSimpleFactory(module, clientProvider, appConfigProvider);
  }

  public static Retrofit provideAuthenticatedRetrofitSimple(NetworkModule module, OkHttpClient client,
                                                      ApplicationConfig appConfig) {
    // A null Retrofit from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideAuthenticatedRetrofitSimple(client, appConfig));
  }
}
