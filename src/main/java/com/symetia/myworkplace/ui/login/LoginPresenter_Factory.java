/*
 * Builds LoginPresenter objects from five dependencies held as separate Providers: Authenticate,
 * AppVersionInformation, VersionChecker, VersionCheckObserver and AppAnalytics. create and the
 * constructor only store the providers; get() resolves each one and passes them to newInstance,
 * which calls the presenter's constructor. Callers that already hold the five objects can use
 * newInstance directly and bypass the providers.
 */
package com.symetia.myworkplace.ui.login;

import com.symetia.myworkplace.domain.usecase.AppVersionInformation;
import com.symetia.myworkplace.domain.usecase.Authenticate;
import com.symetia.myworkplace.telemetry.AppAnalytics;
import com.symetia.myworkplace.utils.VersionChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<Authenticate> authenticateProvider;

  private final Provider<AppVersionInformation> appVersionInformationProvider;

  private final Provider<VersionChecker> versionCheckerProvider;

  private final Provider<VersionCheckObserver> versionCheckObserverProvider;

  private final Provider<AppAnalytics> appAnalyticsProvider;

  /**
   * Parameters arrive in the same order as newInstance and the presenter constructor take them,
   * and each is kept unchanged for later get() calls.
   */
  public LoginPresenter_Factory(
      Provider<Authenticate> authenticateProvider,
      Provider<AppVersionInformation> appVersionInformationProvider,
      Provider<VersionChecker> versionCheckerProvider,
      Provider<VersionCheckObserver> versionCheckObserverProvider,
      Provider<AppAnalytics> appAnalyticsProvider) {
    this.authenticateProvider = authenticateProvider;
    this.appVersionInformationProvider = appVersionInformationProvider;
    this.versionCheckerProvider = versionCheckerProvider;
    this.versionCheckObserverProvider = versionCheckObserverProvider;
    this.appAnalyticsProvider = appAnalyticsProvider;
  }

  @Override
  public LoginPresenter get() {
    // Each provider's get() runs once per call, in the listed order, so any side effects of
    // resolving one dependency happen before the next.
    return newInstance(
        authenticateProvider.get(),
        appVersionInformationProvider.get(),
        versionCheckerProvider.get(),
        versionCheckObserverProvider.get(),
        appAnalyticsProvider.get());
  }

  public static LoginPresenter_Factory create(
      Provider<Authenticate> authenticateProvider,
      Provider<AppVersionInformation> appVersionInformationProvider,
      Provider<VersionChecker> versionCheckerProvider,
      Provider<VersionCheckObserver> versionCheckObserverProvider,
      Provider<AppAnalytics> appAnalyticsProvider) {
    return new LoginPresenter_Factory(
        authenticateProvider,
        appVersionInformationProvider,
        versionCheckerProvider,
        versionCheckObserverProvider,
        appAnalyticsProvider);
  }

  public static LoginPresenter newInstance(
      Authenticate authenticate,
      AppVersionInformation appVersionInformation,
      VersionChecker versionChecker,
      VersionCheckObserver versionCheckObserver,
      AppAnalytics appAnalytics) {
    // Arguments are passed by position, so this order must match LoginPresenter's constructor.
    return new LoginPresenter(
        authenticate,
        appVersionInformation,
        versionChecker,
        versionCheckObserver,
        appAnalytics);
  }
}
