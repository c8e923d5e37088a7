/*
 * Builds AuthenticatorManager objects for Dagger from four providers: analytics, application
 * config, an Android Context and the logger. get() asks every provider for a value on each call
 * and passes the values to newInstance, which runs the constructor. This class therefore keeps no
 * instance between calls; whether values are shared depends only on the providers given to it.
 * create() is a static alternative to the constructor and takes the same four providers.
 */
package com.symetia.myworkplace.data.manager;

import android.content.Context;

import com.symetia.myworkplace.config.ApplicationConfig;
import com.symetia.myworkplace.telemetry.AppAnalytics;
import com.symetia.myworkplace.telemetry.AppLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticatorManager_Factory implements Factory<AuthenticatorManager> {
  private final Provider<AppAnalytics> appAnalyticsProvider;

  private final Provider<ApplicationConfig> appConfigProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AppLogger> appLoggerProvider;

  public AuthenticatorManager_Factory(Provider<AppAnalytics> appAnalyticsProvider,
      Provider<ApplicationConfig> appConfigProvider, Provider<Context> contextProvider,
      Provider<AppLogger> appLoggerProvider) {
    this.appAnalyticsProvider = appAnalyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.contextProvider = contextProvider;
    this.appLoggerProvider = appLoggerProvider;
  }

  @Override
  public AuthenticatorManager get() {
    // Java evaluates arguments left to right, so the providers are queried in constructor order.
    // The first one that throws stops construction, and each successful call yields a new
    // AuthenticatorManager.
    return newInstance(appAnalyticsProvider.get(), appConfigProvider.get(), contextProvider.get(), appLoggerProvider.get());
  }

  public static AuthenticatorManager_Factory create(
      Provider<AppAnalytics> appAnalyticsProvider,
      Provider<ApplicationConfig> appConfigProvider, Provider<Context> contextProvider,
      Provider<AppLogger> appLoggerProvider) {
    return new AuthenticatorManager_Factory(appAnalyticsProvider, appConfigProvider, contextProvider, appLoggerProvider);
  }

  /**
   * Lets code that already holds resolved values build the object without providers; get() goes
   * through here too.
   */
  public static AuthenticatorManager newInstance(AppAnalytics appAnalytics,
      ApplicationConfig appConfig, Context context, AppLogger appLogger) {
    return new AuthenticatorManager(appAnalytics, appConfig, context, appLogger);
  }
}
