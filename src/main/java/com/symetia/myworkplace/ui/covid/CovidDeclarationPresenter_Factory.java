/*
 * Builds CovidDeclarationPresenter objects from four dependencies, each held as its own Provider:
 * a CovidDeclaration, a CovidDataObserver, an AppSession and an AppAnalytics. The constructor and
 * create only store the providers; get() resolves all four and hands them to newInstance, which
 * calls the presenter's constructor.
 */
package com.symetia.myworkplace.ui.covid;

import com.symetia.myworkplace.domain.usecase.CovidDeclaration;
import com.symetia.myworkplace.telemetry.AppAnalytics;
import com.symetia.myworkplace.utils.AppSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CovidDeclarationPresenter_Factory
    implements Factory<CovidDeclarationPresenter> {
  private final Provider<CovidDeclaration> covidDeclarationProvider;

  private final Provider<CovidDataObserver> covidDataObserverProvider;

  private final Provider<AppSession> appSessionProvider;

  private final Provider<AppAnalytics> appAnalyticsProvider;

  public CovidDeclarationPresenter_Factory(
      Provider<CovidDeclaration> covidDeclarationProvider,
      Provider<CovidDataObserver> covidDataObserverProvider,
      Provider<AppSession> appSessionProvider,
      Provider<AppAnalytics> appAnalyticsProvider) {
    this.covidDeclarationProvider = covidDeclarationProvider;
    this.covidDataObserverProvider = covidDataObserverProvider;
    this.appSessionProvider = appSessionProvider;
    this.appAnalyticsProvider = appAnalyticsProvider;
  }

  @Override
  public CovidDeclarationPresenter get() {
    // Each provider is asked once per get() call, in constructor-parameter order, so a new
    // presenter is built every time; whether the dependencies are shared depends on how each
    // provider is bound.
    return newInstance(
        covidDeclarationProvider.get(),
        covidDataObserverProvider.get(),
        appSessionProvider.get(),
        appAnalyticsProvider.get());
  }

  public static CovidDeclarationPresenter_Factory create(
      Provider<CovidDeclaration> covidDeclarationProvider,
      Provider<CovidDataObserver> covidDataObserverProvider,
      Provider<AppSession> appSessionProvider,
      Provider<AppAnalytics> appAnalyticsProvider) {
    return new CovidDeclarationPresenter_Factory(
        covidDeclarationProvider,
        covidDataObserverProvider,
        appSessionProvider,
        appAnalyticsProvider);
  }

  public static CovidDeclarationPresenter newInstance(
      CovidDeclaration covidDeclaration,
      CovidDataObserver covidDataObserver,
      AppSession appSession,
      AppAnalytics appAnalytics) {
    // Arguments are passed by position, so their order here must match the presenter constructor's
    // parameter order.
    return new CovidDeclarationPresenter(
        covidDeclaration, covidDataObserver, appSession, appAnalytics);
  }
}
