/*
 * Creates BookingDataService by handing a Retrofit from its Provider to the network module's
 * provideBookingDataService. Retrofit is fetched lazily at each get(), so building this factory
 * resolves no Retrofit.
 */
package com.symetia.myworkplace.injection.module;

import com.symetia.myworkplace.data.api.service.BookingDataService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideBookingDataServiceFactory
    implements Factory<BookingDataService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideBookingDataServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BookingDataService get() {
    return provideBookingDataService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideBookingDataServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideBookingDataServiceFactory(module, retrofitProvider);
  }

  public static BookingDataService provideBookingDataService(NetworkModule module, Retrofit retrofit
      ) {
    // A null service from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideBookingDataService(retrofit));
  }
}
