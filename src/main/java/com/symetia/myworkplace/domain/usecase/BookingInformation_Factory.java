/*
 * Builds BookingInformation for Dagger from three providers. It is the only factory in this
 * package group that needs both an ApiCallExecutor and an ApiCallResultExecutor, plus a
 * BookingDataService. get() resolves all three and hands them to newInstance.
 */
package com.symetia.myworkplace.domain.usecase;

import com.symetia.myworkplace.data.api.ApiCallExecutor;
import com.symetia.myworkplace.data.api.ApiCallResultExecutor;
import com.symetia.myworkplace.data.api.service.BookingDataService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingInformation_Factory implements Factory<BookingInformation> {
  /**
   * The two executor providers have different types, which keeps them apart for injection, but
   * they must still reach newInstance in the order executor, result executor, data service.
   */
  private final Provider<ApiCallExecutor> apiCallExecutorProvider;

  private final Provider<ApiCallResultExecutor> apiCallResultExecutorProvider;

  private final Provider<BookingDataService> bookingDataServiceProvider;

  public BookingInformation_Factory(Provider<ApiCallExecutor> apiCallExecutorProvider,
      Provider<ApiCallResultExecutor> apiCallResultExecutorProvider,
      Provider<BookingDataService> bookingDataServiceProvider) {
    this.apiCallExecutorProvider = apiCallExecutorProvider;
    this.apiCallResultExecutorProvider = apiCallResultExecutorProvider;
    this.bookingDataServiceProvider = bookingDataServiceProvider;
  }

  @Override
  public BookingInformation get() {
    // Each call resolves the three providers left to right and constructs a new
    // BookingInformation; an exception from any provider propagates and no object is built.
    return newInstance(apiCallExecutorProvider.get(), apiCallResultExecutorProvider.get(), bookingDataServiceProvider.get());
  }

  public static BookingInformation_Factory create(
      Provider<ApiCallExecutor> apiCallExecutorProvider,
      Provider<ApiCallResultExecutor> apiCallResultExecutorProvider,
      Provider<BookingDataService> bookingDataServiceProvider) {
    return new BookingInformation_Factory(apiCallExecutorProvider, apiCallResultExecutorProvider, bookingDataServiceProvider);
  }

  /**
   * Direct construction path for callers that already hold all three dependencies.
   */
  public static BookingInformation newInstance(ApiCallExecutor apiCallExecutor,
      ApiCallResultExecutor apiCallResultExecutor, BookingDataService bookingDataService) {
    return new BookingInformation(apiCallExecutor, apiCallResultExecutor, bookingDataService);
  }
}
