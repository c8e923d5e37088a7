/*
 * Creates BookingConfiguration objects for Dagger from two providers, an ApiCallResultExecutor and
 * a BookingOptionsService. It resolves both each time get() runs and returns a new object per
 * call, keeping nothing between calls.
 */
package com.symetia.myworkplace.domain.usecase;

import com.symetia.myworkplace.data.api.ApiCallResultExecutor;
import com.symetia.myworkplace.data.api.service.BookingOptionsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingConfiguration_Factory implements Factory<BookingConfiguration> {
  private final Provider<ApiCallResultExecutor> apiCallResultExecutorProvider;

  private final Provider<BookingOptionsService> bookingOptionServiceProvider;

  public BookingConfiguration_Factory(
      Provider<ApiCallResultExecutor> apiCallResultExecutorProvider,
      Provider<BookingOptionsService> bookingOptionServiceProvider) {
    this.apiCallResultExecutorProvider = apiCallResultExecutorProvider;
    this.bookingOptionServiceProvider = bookingOptionServiceProvider;
  }

  @Override
  public BookingConfiguration get() {
    // Order matters here: newInstance takes the executor first and the options service second,
    // matching the BookingConfiguration constructor it calls.
    return newInstance(apiCallResultExecutorProvider.get(), bookingOptionServiceProvider.get());
  }

  /**
   * Static counterpart of the constructor; the providers stay unresolved, so no dependency is
   * fetched until get() is called.
   */
  public static BookingConfiguration_Factory create(
      Provider<ApiCallResultExecutor> apiCallResultExecutorProvider,
      Provider<BookingOptionsService> bookingOptionServiceProvider) {
    return new BookingConfiguration_Factory(apiCallResultExecutorProvider, bookingOptionServiceProvider);
  }

  public static BookingConfiguration newInstance(
      ApiCallResultExecutor apiCallResultExecutor, BookingOptionsService bookingOptionService) {
    return new BookingConfiguration(apiCallResultExecutor, bookingOptionService);
  }
}
