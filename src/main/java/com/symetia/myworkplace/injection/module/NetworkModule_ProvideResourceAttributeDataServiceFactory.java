/*
 * Creates ResourceAttributesDataService from a Retrofit; the provide method names drop the plural
 * (provideResourceAttributeDataService) while the type keeps it, so a search for one spelling
 * misses the other.
 */
package com.symetia.myworkplace.injection.module;

import com.symetia.myworkplace.data.api.service.ResourceAttributesDataService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideResourceAttributeDataServiceFactory
    implements Factory<ResourceAttributesDataService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideResourceAttributeDataServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ResourceAttributesDataService get() {
    // Retrofit comes from the stored Provider at call time, and the module builds the service from
    // it.
    return provideResourceAttributeDataService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideResourceAttributeDataServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideResourceAttributeDataServiceFactory(module, retrofitProvider);
  }

  public static ResourceAttributesDataService provideResourceAttributeDataService(
      NetworkModule module, Retrofit retrofit) {
    // A null module result becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideResourceAttributeDataService(retrofit));
  }
}
