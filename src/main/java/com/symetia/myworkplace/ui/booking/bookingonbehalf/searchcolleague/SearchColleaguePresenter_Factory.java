/*
 * Builds SearchColleaguePresenter objects from four providers: the booking flow model, booking
 * information, the search observer and analytics. Building the factory only stores the providers.
 * get() resolves all four in constructor-parameter order and passes them to newInstance, which
 * calls the presenter constructor. create() is a static form of the constructor, and newInstance()
 * lets callers that already hold the four values skip the providers.
 */
package com.symetia.myworkplace.ui.booking.bookingonbehalf.searchcolleague;

import com.symetia.myworkplace.domain.model.CurrentBookingFlowModel;
import com.symetia.myworkplace.domain.usecase.BookingInformation;
import com.symetia.myworkplace.telemetry.AppAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchColleaguePresenter_Factory implements Factory<SearchColleaguePresenter> {
  /**
   * Providers are held here, not resolved, so building the factory never builds the presenter's
   * collaborators.
   */
  private final Provider<CurrentBookingFlowModel> currentBookingFlowModelProvider;

  private final Provider<BookingInformation> bookingInformationProvider;

  private final Provider<SearchColleagueObserver> searchColleagueObserverProvider;

  private final Provider<AppAnalytics> appAnalyticsProvider;

  public SearchColleaguePresenter_Factory(
      Provider<CurrentBookingFlowModel> currentBookingFlowModelProvider,
      Provider<BookingInformation> bookingInformationProvider,
      Provider<SearchColleagueObserver> searchColleagueObserverProvider,
      Provider<AppAnalytics> appAnalyticsProvider) {
    this.currentBookingFlowModelProvider = currentBookingFlowModelProvider;
    this.bookingInformationProvider = bookingInformationProvider;
    this.searchColleagueObserverProvider = searchColleagueObserverProvider;
    this.appAnalyticsProvider = appAnalyticsProvider;
  }

  @Override
  public SearchColleaguePresenter get() {
    // Each provider is asked once per call, left to right. If one throws, the later ones are never
    // asked and no presenter is made.
    return newInstance(currentBookingFlowModelProvider.get(), bookingInformationProvider.get(), searchColleagueObserverProvider.get(), appAnalyticsProvider.get());
  }

  public static SearchColleaguePresenter_Factory create(
      Provider<CurrentBookingFlowModel> currentBookingFlowModelProvider,
      Provider<BookingInformation> bookingInformationProvider,
      Provider<SearchColleagueObserver> searchColleagueObserverProvider,
      Provider<AppAnalytics> appAnalyticsProvider) {
    return new SearchColleaguePresenter_Factory(currentBookingFlowModelProvider, bookingInformationProvider, searchColleagueObserverProvider, appAnalyticsProvider);
  }

  public static SearchColleaguePresenter newInstance(CurrentBookingFlowModel currentBookingFlowModel,
      BookingInformation bookingInformation, SearchColleagueObserver searchColleagueObserver,
      AppAnalytics appAnalytics) {
    return new SearchColleaguePresenter(currentBookingFlowModel, bookingInformation, searchColleagueObserver, appAnalytics);
  }
}
