/*
 * Builds SelectDeskFeaturePresenter objects from four dependencies, with
 * ResourceAttributesInformation in place of the BookingInformation used by the other presenters.
 * The constructor only stores providers. get resolves them in argument order and forwards them to
 * newInstance, which runs the presenter constructor. create wraps the constructor, and newInstance
 * builds a presenter directly from values the caller already has.
 */
package com.symetia.myworkplace.ui.booking.selectfeature;

import com.symetia.myworkplace.domain.model.CurrentBookingFlowModel;
import com.symetia.myworkplace.domain.usecase.ResourceAttributesInformation;
import com.symetia.myworkplace.telemetry.AppAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectDeskFeaturePresenter_Factory implements Factory<SelectDeskFeaturePresenter> {
  /**
   * Holding providers delays every lookup until get, so building this factory does not create any
   * dependency.
   */
  private final Provider<ResourceAttributesInformation> resourceAttributesInformationProvider;

  private final Provider<CurrentBookingFlowModel> currentBookingFlowModelProvider;

  private final Provider<DeskFeatureObserver> deskFeatureObserverProvider;

  private final Provider<AppAnalytics> appAnalyticsProvider;

  public SelectDeskFeaturePresenter_Factory(
      Provider<ResourceAttributesInformation> resourceAttributesInformationProvider,
      Provider<CurrentBookingFlowModel> currentBookingFlowModelProvider,
      Provider<DeskFeatureObserver> deskFeatureObserverProvider,
      Provider<AppAnalytics> appAnalyticsProvider) {
    this.resourceAttributesInformationProvider = resourceAttributesInformationProvider;
    this.currentBookingFlowModelProvider = currentBookingFlowModelProvider;
    this.deskFeatureObserverProvider = deskFeatureObserverProvider;
    this.appAnalyticsProvider = appAnalyticsProvider;
  }

  @Override
  public SelectDeskFeaturePresenter get() {
    // Providers are asked left to right. If one throws, the later ones are skipped and nothing is
    // built. Every successful call returns a new presenter.
    return newInstance(
        resourceAttributesInformationProvider.get(),
        currentBookingFlowModelProvider.get(),
        deskFeatureObserverProvider.get(),
        appAnalyticsProvider.get());
  }

  /**
   * This returns a new factory on each call rather than a shared instance, because the providers
   * differ between callers.
   */
  public static SelectDeskFeaturePresenter_Factory create(
      Provider<ResourceAttributesInformation> resourceAttributesInformationProvider,
      Provider<CurrentBookingFlowModel> currentBookingFlowModelProvider,
      Provider<DeskFeatureObserver> deskFeatureObserverProvider,
      Provider<AppAnalytics> appAnalyticsProvider) {
    return new SelectDeskFeaturePresenter_Factory(
        resourceAttributesInformationProvider,
        currentBookingFlowModelProvider,
        deskFeatureObserverProvider,
        appAnalyticsProvider);
  }

  /**
   * The four parameter types are all different, so getting the order wrong fails to compile
   * instead of wiring the wrong dependency.
   */
  public static SelectDeskFeaturePresenter newInstance(
      ResourceAttributesInformation resourceAttributesInformation,
      CurrentBookingFlowModel currentBookingFlowModel, DeskFeatureObserver deskFeatureObserver,
      AppAnalytics appAnalytics) {
    return new SelectDeskFeaturePresenter(
        resourceAttributesInformation,
        currentBookingFlowModel,
        deskFeatureObserver,
        appAnalytics);
  }
}
