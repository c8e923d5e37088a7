/*
 * Builds the authenticated HTTP stack. One OkHttpClient carries the token, retry and logging
 * interceptors, two Retrofit instances over that client differ only in how bodies are converted,
 * and the service interfaces are created from them. The @Named constants let Dagger tell the two
 * Retrofit bindings apart; without them both would bind the same type and the graph would not
 * compile. The module keeps the built client so that cancelAllRequests can stop calls from every
 * service at once.
 */
package com.symetia.myworkplace.injection.module

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.symetia.myworkplace.config.ApplicationConfig
import com.symetia.myworkplace.data.api.TokenInterceptor
import com.symetia.myworkplace.data.api.service.AppVersionService
import com.symetia.myworkplace.data.api.service.BookingDataService
import com.symetia.myworkplace.data.api.service.BookingOptionsService
import com.symetia.myworkplace.data.api.service.CovidDataService
import com.symetia.myworkplace.data.api.service.ResourceAttributesDataService
import com.symetia.myworkplace.data.api.service.RetryInterceptor
import com.symetia.myworkplace.data.api.service.UserDataService

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import rx.schedulers.Schedulers

/******** Provide access to Singleton Network Classes To Be injected ************/
@Module
class NetworkModule {

    companion object {
        const val AUTHENTICATED_RETROFIT = "AUTHENTICATED_RETROFIT"
        const val AUTHENTICATED_RETROFIT_SIMPLE = "AUTHENTICATED_RETROFIT_SIMPLE"
        const val AUTHENTICATED_OKHTTP = "AUTHENTICATED_OKHTTP"
    }

    // This will allow us to cancel all outstanding network connections from the client
    var httpClient: OkHttpClient? = null

    /**
     * Application interceptors run in the order added, so every request passes through the token
     * interceptor, then the retry interceptor, then logging. BASIC logs only the request and
     * response lines, not headers or bodies. Only the connect timeout is set (10 seconds); the
     * other timeouts stay at OkHttp's defaults.
     */
    @Provides
    @Singleton
    @Named(AUTHENTICATED_OKHTTP)
    fun provideAuthenticatedOkHttp(tokenInterceptor: TokenInterceptor, retryInterceptor: RetryInterceptor): OkHttpClient {
        // The logging interceptor is added last, after the token and retry interceptors
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
        val client = OkHttpClient().newBuilder()
                .addInterceptor(tokenInterceptor)
                .addInterceptor(retryInterceptor)
                .addInterceptor(loggingInterceptor)
        client.connectTimeout(10, TimeUnit.SECONDS)
        httpClient = client.build()
        // Returns the field just assigned, so the instance Dagger shares and the one
        // cancelAllRequests reaches are the same object.
        return httpClient as OkHttpClient
    }

    @Provides
    @Singleton
    @Named(AUTHENTICATED_RETROFIT)
    fun provideAuthenticatedRetrofit(@Named(AUTHENTICATED_OKHTTP) client: OkHttpClient, appConfig: ApplicationConfig): Retrofit {
        // Dates parse only in the pattern yyyy-MM-dd'T'HH:mm:ss, with no zone and no fractional
        // seconds. Lenient mode lets Gson accept slightly malformed JSON such as unquoted names.
        val gson: Gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").setLenient().create()
        // Retrofit requires the base URL to end with a slash; otherwise build() throws. Rx calls
        // subscribe on the io scheduler by default, so callers do not need to add subscribeOn.
        return Retrofit.Builder()
            .client(client)
            .baseUrl(appConfig.appSettingsConfig.baseApiUrl)
            .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(
                Schedulers.io())
            )
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    @Provides
    @Singleton
    @Named(AUTHENTICATED_RETROFIT_SIMPLE)
    fun provideAuthenticatedRetrofitSimple(@Named(AUTHENTICATED_OKHTTP) client: OkHttpClient, appConfig: ApplicationConfig): Retrofit {
        return Retrofit.Builder()
            .client(client)
            .baseUrl(appConfig.appSettingsConfig.baseApiUrl)
            .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(
                Schedulers.io()))
            .addConverterFactory(ScalarsConverterFactory())
            .build()
    }

    @Provides
    @Singleton
    fun provideCovidDataService(@Named(AUTHENTICATED_RETROFIT_SIMPLE) retrofit: Retrofit): CovidDataService {
        return retrofit.create(CovidDataService::class.java)
    }

    @Provides
    @Singleton
    fun provideUserDataService(@Named(AUTHENTICATED_RETROFIT) retrofit: Retrofit): UserDataService {
        return retrofit.create(UserDataService::class.java)
    }

    @Provides
    @Singleton
    fun provideBookingDataService(@Named(AUTHENTICATED_RETROFIT) retrofit: Retrofit): BookingDataService {
        return retrofit.create(BookingDataService::class.java)
    }

    @Provides
    @Singleton
    fun provideAppVersionService(@Named(AUTHENTICATED_RETROFIT) retrofit: Retrofit): AppVersionService {
        return retrofit.create(AppVersionService::class.java)
    }

    @Provides
    @Singleton
    fun provideBookingOptionsService(@Named(AUTHENTICATED_RETROFIT) retrofit: Retrofit): BookingOptionsService {
        return retrofit.create(BookingOptionsService::class.java)
    }

    @Provides
    @Singleton
    fun provideResourceAttributeDataService(@Named(AUTHENTICATED_RETROFIT) retrofit: Retrofit): ResourceAttributesDataService {
        return retrofit.create(ResourceAttributesDataService::class.java)
    }

    /**
     * Cancels queued and running calls on the shared dispatcher, which covers every service above
     * because they all use the same client. It does nothing if this module instance never built
     * the client.
     */
    fun cancelAllRequests() {
        if (httpClient != null) httpClient?.dispatcher()?.cancelAll()
    }


}
