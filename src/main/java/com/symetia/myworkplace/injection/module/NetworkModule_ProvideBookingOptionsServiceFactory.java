/*
 * Creates BookingOptionsService from a Retrofit obtained through a Provider, delegating
 * construction to the network module and null-checking the result. The static
 * provideBookingOptionsService can be called directly with an existing Retrofit, skipping the
 * Provider.
 */
package com.symetia.myworkplace.injection.module;

import com.symetia.myworkplace.data.api.service.BookingOptionsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideBookingOptionsServiceFactory
    implements Factory<BookingOptionsService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideBookingOptionsServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BookingOptionsService get() {
    // Each call resolves Retrofit and asks the module again; this factory keeps no instance.
    return provideBookingOptionsService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideBookingOptionsServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideBookingOptionsServiceFactory(module, retrofitProvider);
  }

  public static BookingOptionsService provideBookingOptionsService(NetworkModule module,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideBookingOptionsService(retrofit));
  }
}
