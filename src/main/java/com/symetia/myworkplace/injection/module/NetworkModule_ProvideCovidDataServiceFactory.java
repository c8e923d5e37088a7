/*
 * Creates CovidDataService through the network module from a Retrofit supplied by a Provider;
 * get(), create and the static provide method form one path from that Retrofit to the service.
 */
package com.symetia.myworkplace.injection.module;

import com.symetia.myworkplace.data.api.service.CovidDataService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideCovidDataServiceFactory
        implements Factory<CovidDataService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideCovidDataServiceFactory(NetworkModule module,
                                                            Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CovidDataService get() {
    // Retrofit is resolved here, not in the constructor, so the constructor only stores the
    // Provider.
    return provideCovidDataService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideCovidDataServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideCovidDataServiceFactory(module, retrofitProvider);
  }

  public static CovidDataService provideCovidDataService(NetworkModule module,
      Retrofit retrofit) {
    // Throws NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(module.provideCovidDataService(retrofit));
  }
}
