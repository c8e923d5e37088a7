/*
 * Builds ConfirmBookingPresenter objects from seven providers: booking information and the booking
 * flow model; three observers for car availability, site-visit availability and resource booking;
 * and analytics and the app session. The factory only keeps the providers. get() resolves all
 * seven in constructor order and passes them to newInstance, which calls the presenter
 * constructor. create() is a static form of the constructor, and newInstance() suits callers
 * already holding the seven values.
 */
package com.symetia.myworkplace.ui.booking.confirmbooking;

import com.symetia.myworkplace.domain.model.CurrentBookingFlowModel;
import com.symetia.myworkplace.domain.usecase.BookingInformation;
import com.symetia.myworkplace.telemetry.AppAnalytics;
import com.symetia.myworkplace.utils.AppSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmBookingPresenter_Factory implements Factory<ConfirmBookingPresenter> {
  private final Provider<BookingInformation> bookingInformationProvider;

  private final Provider<CurrentBookingFlowModel> currentBookingFlowModelProvider;

  private final Provider<CarAvailabilityObserver> carAvailabilityObserverProvider;

  private final Provider<SiteVisitAvailabilityObserver> siteVisitAvailabilityObserverProvider;

  private final Provider<BookResourceObserver> bookResourceObserverProvider;

  private final Provider<AppAnalytics> appAnalyticsProvider;

  private final Provider<AppSession> appSessionProvider;

  /**
   * The parameters list booking information before the flow model, the reverse of the
   * search-colleague presenter factory. Callers passing providers by position must follow this
   * order.
   */
  public ConfirmBookingPresenter_Factory(
      Provider<BookingInformation> bookingInformationProvider,
      Provider<CurrentBookingFlowModel> currentBookingFlowModelProvider,
      Provider<CarAvailabilityObserver> carAvailabilityObserverProvider,
      Provider<SiteVisitAvailabilityObserver> siteVisitAvailabilityObserverProvider,
      Provider<BookResourceObserver> bookResourceObserverProvider,
      Provider<AppAnalytics> appAnalyticsProvider, Provider<AppSession> appSessionProvider) {
    this.bookingInformationProvider = bookingInformationProvider;
    this.currentBookingFlowModelProvider = currentBookingFlowModelProvider;
    this.carAvailabilityObserverProvider = carAvailabilityObserverProvider;
    this.siteVisitAvailabilityObserverProvider = siteVisitAvailabilityObserverProvider;
    this.bookResourceObserverProvider = bookResourceObserverProvider;
    this.appAnalyticsProvider = appAnalyticsProvider;
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public ConfirmBookingPresenter get() {
    // Providers are asked once per call, left to right, from booking information to the session.
    // If, for example, the third one throws, the first two have already been resolved and no
    // presenter is built.
    return newInstance(bookingInformationProvider.get(), currentBookingFlowModelProvider.get(), carAvailabilityObserverProvider.get(), siteVisitAvailabilityObserverProvider.get(), bookResourceObserverProvider.get(), appAnalyticsProvider.get(), appSessionProvider.get());
  }

  /**
   * Takes the same seven providers, in the same order as the constructor. It returns a new factory
   * on each call, unlike the shared instance returned by the observer factories.
   */
  public static ConfirmBookingPresenter_Factory create(
      Provider<BookingInformation> bookingInformationProvider,
      Provider<CurrentBookingFlowModel> currentBookingFlowModelProvider,
      Provider<CarAvailabilityObserver> carAvailabilityObserverProvider,
      Provider<SiteVisitAvailabilityObserver> siteVisitAvailabilityObserverProvider,
      Provider<BookResourceObserver> bookResourceObserverProvider,
      Provider<AppAnalytics> appAnalyticsProvider,
      Provider<AppSession> appSessionProvider) {
    return new ConfirmBookingPresenter_Factory(bookingInformationProvider, currentBookingFlowModelProvider, carAvailabilityObserverProvider, siteVisitAvailabilityObserverProvider, bookResourceObserverProvider, appAnalyticsProvider, appSessionProvider);
  }

  public static ConfirmBookingPresenter newInstance(BookingInformation bookingInformation,
      CurrentBookingFlowModel currentBookingFlowModel,
      CarAvailabilityObserver carAvailabilityObserver,
      SiteVisitAvailabilityObserver siteVisitAvailabilityObserver,
      BookResourceObserver bookResourceObserver, AppAnalytics appAnalytics, AppSession appSession) {
    return new ConfirmBookingPresenter(bookingInformation, currentBookingFlowModel, carAvailabilityObserver, siteVisitAvailabilityObserver, bookResourceObserver, appAnalytics, appSession);
  }
}
