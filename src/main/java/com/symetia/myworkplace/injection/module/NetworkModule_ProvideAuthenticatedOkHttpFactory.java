/*
 * Builds the authenticated OkHttpClient from a TokenInterceptor and a RetryInterceptor, both taken
 * from Providers and handed to the network module. The client it yields has the same type,
 * OkHttpClient, that the authenticated Retrofit factories in this package take through
 * clientProvider.
 */
package com.symetia.myworkplace.injection.module;

import com.symetia.myworkplace.data.api.TokenInterceptor;
import com.symetia.myworkplace.data.api.service.RetryInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideAuthenticatedOkHttpFactory
    implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<TokenInterceptor> tokenInterceptorProvider;

  private final Provider<RetryInterceptor> retryInterceptorProvider;

  public NetworkModule_ProvideAuthenticatedOkHttpFactory(NetworkModule module,
      Provider<TokenInterceptor> tokenInterceptorProvider,
      Provider<RetryInterceptor> retryInterceptorProvider) {
    this.module = module;
    this.tokenInterceptorProvider = tokenInterceptorProvider;
    this.retryInterceptorProvider = retryInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The token interceptor is obtained before the retry interceptor by Java's left-to-right
    // argument evaluation; the order in which they act on requests is decided inside
    // provideAuthenticatedOkHttp.
    return provideAuthenticatedOkHttp(module, tokenInterceptorProvider.get(), retryInterceptorProvider.get());
  }

  public static NetworkModule_ProvideAuthenticatedOkHttpFactory create(NetworkModule module,
      Provider<TokenInterceptor> tokenInterceptorProvider,
                                                                       Provider<RetryInterceptor> retryInterceptorProvider) {
    return new NetworkModule_ProvideAuthenticatedOkHttpFactory(module, tokenInterceptorProvider, retryInterceptorProvider);
  }

  public static OkHttpClient provideAuthenticatedOkHttp(NetworkModule module,
      TokenInterceptor tokenInterceptor, RetryInterceptor retryInterceptor) {
    // Throws NullPointerException if the module returns null, so a null client never leaves this
    // factory.
    return Preconditions.checkNotNullFromProvides(module.provideAuthenticatedOkHttp(tokenInterceptor, retryInterceptor));
  }
}
