/*
 * Builds SelectColleaguePresenter objects from four providers: the booking flow model, the
 * recent-users observer, booking information and analytics. Building the factory only stores the
 * providers. get() resolves all four in constructor order and passes them to newInstance, which
 * calls the presenter constructor. create() is a static form of the constructor, and newInstance()
 * lets callers with the four values already in hand skip the providers.
 */
package com.symetia.myworkplace.ui.booking.bookingonbehalf.selectcolleague;

import com.symetia.myworkplace.domain.model.CurrentBookingFlowModel;
import com.symetia.myworkplace.domain.usecase.BookingInformation;
import com.symetia.myworkplace.telemetry.AppAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectColleaguePresenter_Factory implements Factory<SelectColleaguePresenter> {
  private final Provider<CurrentBookingFlowModel> currentBookingFlowModelProvider;

  private final Provider<RecentUsersObserver> recentUsersObserverProvider;

  private final Provider<BookingInformation> bookingInformationProvider;

  private final Provider<AppAnalytics> appAnalyticsProvider;

  public SelectColleaguePresenter_Factory(
      Provider<CurrentBookingFlowModel> currentBookingFlowModelProvider,
      Provider<RecentUsersObserver> recentUsersObserverProvider,
      Provider<BookingInformation> bookingInformationProvider,
      Provider<AppAnalytics> appAnalyticsProvider) {
    this.currentBookingFlowModelProvider = currentBookingFlowModelProvider;
    this.recentUsersObserverProvider = recentUsersObserverProvider;
    this.bookingInformationProvider = bookingInformationProvider;
    this.appAnalyticsProvider = appAnalyticsProvider;
  }

  @Override
  public SelectColleaguePresenter get() {
    // Each call asks every provider once, left to right, and yields a new presenter. An exception
    // from any provider stops the call before the later providers are asked.
    return newInstance(currentBookingFlowModelProvider.get(), recentUsersObserverProvider.get(), bookingInformationProvider.get(), appAnalyticsProvider.get());
  }

  public static SelectColleaguePresenter_Factory create(
      Provider<CurrentBookingFlowModel> currentBookingFlowModelProvider,
      Provider<RecentUsersObserver> recentUsersObserverProvider,
      Provider<BookingInformation> bookingInformationProvider,
      Provider<AppAnalytics> appAnalyticsProvider) {
    return new SelectColleaguePresenter_Factory(currentBookingFlowModelProvider, recentUsersObserverProvider, bookingInformationProvider, appAnalyticsProvider);
  }

  public static SelectColleaguePresenter newInstance(
      CurrentBookingFlowModel currentBookingFlowModel, RecentUsersObserver recentUsersObserver,
      BookingInformation bookingInformation, AppAnalytics appAnalytics) {
    return new SelectColleaguePresenter(currentBookingFlowModel, recentUsersObserver, bookingInformation, appAnalytics);
  }
}
