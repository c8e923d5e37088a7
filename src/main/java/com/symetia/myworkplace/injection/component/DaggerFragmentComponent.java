/*
 * Builds the presenters for the booking app's fragments and hands them to each fragment's members
 * injector, drawing every shared object (executors, services, session, analytics, booking flow,
 * navigation args) from a parent ActivityComponent. A caller first sets the ActivityComponent on
 * the Builder, then calls build, then calls the inject overload matching the fragment. Each inject
 * call constructs a fresh object graph: use cases such as BookingInformation are made from
 * activity-level executors and services, new observer instances are created, and both go into a
 * new presenter. Nothing is cached here, so two fragments never share a presenter, use case or
 * observer; anything they do share comes from the ActivityComponent.
 */
package com.symetia.myworkplace.injection.component;

import com.symetia.myworkplace.data.api.service.AppVersionService;
import com.symetia.myworkplace.data.api.service.BookingDataService;
import com.symetia.myworkplace.data.api.service.BookingOptionsService;
import com.symetia.myworkplace.data.api.service.CovidDataService;
import com.symetia.myworkplace.data.api.service.ResourceAttributesDataService;
import com.symetia.myworkplace.domain.usecase.BookingConfiguration;
import com.symetia.myworkplace.domain.usecase.BookingInformation;
import com.symetia.myworkplace.domain.usecase.CovidDeclaration;
import com.symetia.myworkplace.domain.usecase.ResourceAttributesInformation;
import com.symetia.myworkplace.domain.usecase.UserInformation;
import com.symetia.myworkplace.injection.module.FragmentModule;
import com.symetia.myworkplace.ui.booking.ChooseLocationFragment;
import com.symetia.myworkplace.ui.booking.ChooseLocationFragment_MembersInjector;
import com.symetia.myworkplace.ui.booking.ChooseLocationPresenter;
import com.symetia.myworkplace.ui.booking.CustomerLocationsObserver;
import com.symetia.myworkplace.ui.booking.bookingonbehalf.bookingreserved.BookingReservedMessageFragment;
import com.symetia.myworkplace.ui.booking.bookingonbehalf.bookingreserved.BookingReservedMessageFragment_MembersInjector;
import com.symetia.myworkplace.ui.booking.bookingonbehalf.bookingreserved.BookingReservedMessagePresenter;
import com.symetia.myworkplace.ui.booking.bookingonbehalf.bookingreserved.BookingUnsuccessfulMessageFragment;
import com.symetia.myworkplace.ui.booking.bookingonbehalf.bookingreserved.BookingUnsuccessfulMessageFragment_MembersInjector;
import com.symetia.myworkplace.ui.booking.bookingonbehalf.bookingreserved.BookingUnsuccessfulMessagePresenter;
import com.symetia.myworkplace.ui.booking.bookingonbehalf.confirmcolleaguedetails.ConfirmColleagueDetailsFragment;
import com.symetia.myworkplace.ui.booking.bookingonbehalf.confirmcolleaguedetails.ConfirmColleagueDetailsFragment_MembersInjector;
import com.symetia.myworkplace.ui.booking.bookingonbehalf.confirmcolleaguedetails.ConfirmColleagueDetailsPresenter;
import com.symetia.myworkplace.ui.booking.bookingonbehalf.searchcolleague.SearchColleagueFragment;
import com.symetia.myworkplace.ui.booking.bookingonbehalf.searchcolleague.SearchColleagueFragment_MembersInjector;
import com.symetia.myworkplace.ui.booking.bookingonbehalf.searchcolleague.SearchColleagueObserver;
import com.symetia.myworkplace.ui.booking.bookingonbehalf.searchcolleague.SearchColleaguePresenter;
import com.symetia.myworkplace.ui.booking.bookingonbehalf.selectbookingtype.SelectBookingTypeFragment;
import com.symetia.myworkplace.ui.booking.bookingonbehalf.selectbookingtype.SelectBookingTypeFragment_MembersInjector;
import com.symetia.myworkplace.ui.booking.bookingonbehalf.selectbookingtype.SelectBookingTypePresenter;
import com.symetia.myworkplace.ui.booking.bookingonbehalf.selectcolleague.RecentUsersObserver;
import com.symetia.myworkplace.ui.booking.bookingonbehalf.selectcolleague.SelectColleagueFragment;
import com.symetia.myworkplace.ui.booking.bookingonbehalf.selectcolleague.SelectColleagueFragment_MembersInjector;
import com.symetia.myworkplace.ui.booking.bookingonbehalf.selectcolleague.SelectColleaguePresenter;
import com.symetia.myworkplace.ui.booking.confirmbooking.BookResourceObserver;
import com.symetia.myworkplace.ui.booking.confirmbooking.CarAvailabilityObserver;
import com.symetia.myworkplace.ui.booking.confirmbooking.ConfirmBookingFragment;
import com.symetia.myworkplace.ui.booking.confirmbooking.ConfirmBookingFragment_MembersInjector;
import com.symetia.myworkplace.ui.booking.confirmbooking.ConfirmBookingPresenter;
import com.symetia.myworkplace.ui.booking.confirmbooking.ConfirmedBookingMessage;
import com.symetia.myworkplace.ui.booking.confirmbooking.ErrorBookingMessage;
import com.symetia.myworkplace.ui.booking.confirmbooking.ErrorOverflowBookingMessage;
import com.symetia.myworkplace.ui.booking.confirmbooking.SiteVisitAvailabilityObserver;
import com.symetia.myworkplace.ui.booking.confirmbooking.confirmedbooking.ConfirmedBookingFragment;
import com.symetia.myworkplace.ui.booking.selectdate.DaysAvailabilityObserver;
import com.symetia.myworkplace.ui.booking.selectdate.DaysAvailabilityWithUserSummaryObserver;
import com.symetia.myworkplace.ui.booking.selectdate.SelectDateFragment;
import com.symetia.myworkplace.ui.booking.selectdate.SelectDateFragment_MembersInjector;
import com.symetia.myworkplace.ui.booking.selectdate.SelectDatePresenter;
import com.symetia.myworkplace.ui.booking.selectdesk.SelectDeskFragment;
import com.symetia.myworkplace.ui.booking.selectdesk.SelectDeskFragment_MembersInjector;
import com.symetia.myworkplace.ui.booking.selectdesk.SelectDeskObserver;
import com.symetia.myworkplace.ui.booking.selectdesk.SelectDeskPresenter;
import com.symetia.myworkplace.ui.booking.selectfeature.DeskFeatureObserver;
import com.symetia.myworkplace.ui.booking.selectfeature.SelectDeskFeatureFragment;
import com.symetia.myworkplace.ui.booking.selectfeature.SelectDeskFeatureFragment_MembersInjector;
import com.symetia.myworkplace.ui.booking.selectfeature.SelectDeskFeaturePresenter;
import com.symetia.myworkplace.ui.booking.selectfloor.SelectFloorAvailabilityObserver;
import com.symetia.myworkplace.ui.booking.selectfloor.SelectFloorFragment;
import com.symetia.myworkplace.ui.booking.selectfloor.SelectFloorFragment_MembersInjector;
import com.symetia.myworkplace.ui.booking.selectfloor.SelectFloorPresenter;
import com.symetia.myworkplace.ui.booking.selectlocation.SelectLocationFragment;
import com.symetia.myworkplace.ui.booking.selectlocation.SelectLocationFragment_MembersInjector;
import com.symetia.myworkplace.ui.booking.selectlocation.SelectLocationObserver;
import com.symetia.myworkplace.ui.booking.selectlocation.SelectLocationPresenter;
import com.symetia.myworkplace.ui.booking.viewbooking.CancelBookingObserver;
import com.symetia.myworkplace.ui.booking.viewbooking.ConfirmReservedBookingObserver;
import com.symetia.myworkplace.ui.booking.viewbooking.UserBookingObserver;
import com.symetia.myworkplace.ui.booking.viewbooking.ViewBookingFragment;
import com.symetia.myworkplace.ui.booking.viewbooking.ViewBookingFragment_MembersInjector;
import com.symetia.myworkplace.ui.booking.viewbooking.ViewBookingPresenter;
import com.symetia.myworkplace.ui.core.BaseMessageFragment_MembersInjector;
import com.symetia.myworkplace.ui.core.ImportantMessageFragment;
import com.symetia.myworkplace.ui.covid.CovidDataObserver;
import com.symetia.myworkplace.ui.covid.CovidDeclarationFragment;
import com.symetia.myworkplace.ui.covid.CovidDeclarationFragment_MembersInjector;
import com.symetia.myworkplace.ui.covid.CovidDeclarationPresenter;
import com.symetia.myworkplace.ui.main.MainDataObserver;
import com.symetia.myworkplace.ui.main.MainFragment;
import com.symetia.myworkplace.ui.main.MainFragment_MembersInjector;
import com.symetia.myworkplace.ui.main.MainPresenter;

import dagger.internal.Preconditions;

/**
 * Implements FragmentComponent by delegating to the parent component. The only state is that
 * parent reference, so an instance can serve any number of inject calls, and each call builds its
 * own graph.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  private final DaggerFragmentComponent fragmentComponent = this;

  /**
   * Supplies every dependency not built here. It is set once in the constructor and cannot be
   * null, because build rejects a missing component before the constructor runs.
   */
  private final ActivityComponent activityComponent;

  /**
   * Private, so instances come only from Builder.build, which has already checked the parameter.
   */
  private DaggerFragmentComponent(ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new BookingConfiguration on each call, built from the result executor and the
   * booking options service. Only mainPresenter uses it, so each MainFragment injection gets its
   * own.
   */
  private BookingConfiguration bookingConfiguration() {
    // checkNotNullFromComponent throws a NullPointerException if the parent returns null, so a
    // missing binding fails here, when the graph is built, and not later inside the use case.
    return new BookingConfiguration(Preconditions.checkNotNullFromComponent(activityComponent.apiCallResultExecutor()), Preconditions.checkNotNullFromComponent(activityComponent.bookingOptionsService()));
  }

  /**
   * Returns a new BookingInformation on each call, taking both the plain and the result executor
   * plus the booking data service. Many presenters call it, so each gets its own instance and
   * holds no state in common with the others through it.
   */
  private BookingInformation bookingInformation() {
    return new BookingInformation(Preconditions.checkNotNullFromComponent(activityComponent.apiCallExecutor()), Preconditions.checkNotNullFromComponent(activityComponent.apiCallResultExecutor()), Preconditions.checkNotNullFromComponent(activityComponent.bookingDataService()));
  }

  /**
   * Arguments are passed by position in the order the MainPresenter constructor declares them, so
   * reordering that constructor means reordering them here. This is the only presenter that gets
   * both BookingConfiguration and BookingInformation, and it gets a new MainDataObserver.
   */
  private MainPresenter mainPresenter() {
    return new MainPresenter(Preconditions.checkNotNullFromComponent(activityComponent.userInformation()), bookingConfiguration(), bookingInformation(), Preconditions.checkNotNullFromComponent(activityComponent.currentBookingFlow()), new MainDataObserver(), Preconditions.checkNotNullFromComponent(activityComponent.appSession()), Preconditions.checkNotNullFromComponent(activityComponent.appAnalytics()));
  }

  /**
   * Same shape as mainPresenter but without the configuration use case or the session. It shares
   * the activity's current booking flow, which is how a choice made on this screen reaches later
   * booking steps.
   */
  private SelectLocationPresenter selectLocationPresenter() {
    return new SelectLocationPresenter(Preconditions.checkNotNullFromComponent(activityComponent.userInformation()), bookingInformation(), Preconditions.checkNotNullFromComponent(activityComponent.currentBookingFlow()), new SelectLocationObserver(), Preconditions.checkNotNullFromComponent(activityComponent.appAnalytics()));
  }

  /**
   * Builds the declaration use case from the result executor and the covid data service only; it
   * needs no plain executor, unlike BookingInformation.
   */
  private CovidDeclaration covidDeclaration() {
    return new CovidDeclaration(Preconditions.checkNotNullFromComponent(activityComponent.apiCallResultExecutor()), Preconditions.checkNotNullFromComponent(activityComponent.covidDataService()));
  }

  /**
   * Takes the covid use case, a new CovidDataObserver, the session and analytics; it does not
   * receive the current booking flow.
   */
  private CovidDeclarationPresenter covidDeclarationPresenter() {
    return new CovidDeclarationPresenter(covidDeclaration(), new CovidDataObserver(), Preconditions.checkNotNullFromComponent(activityComponent.appSession()), Preconditions.checkNotNullFromComponent(activityComponent.appAnalytics()));
  }

  /**
   * The location list observer is created new for each presenter, so results delivered to one
   * ChooseLocationFragment are not seen by another.
   */
  private ChooseLocationPresenter chooseLocationPresenter() {
    return new ChooseLocationPresenter(bookingInformation(), Preconditions.checkNotNullFromComponent(activityComponent.currentBookingFlow()), new CustomerLocationsObserver(), Preconditions.checkNotNullFromComponent(activityComponent.appAnalytics()));
  }

  private SelectFloorPresenter selectFloorPresenter() {
    return new SelectFloorPresenter(bookingInformation(), Preconditions.checkNotNullFromComponent(activityComponent.currentBookingFlow()), new SelectFloorAvailabilityObserver(), Preconditions.checkNotNullFromComponent(activityComponent.appAnalytics()));
  }

  /**
   * The only booking-step presenter given two observers, a days-availability one and a variant
   * with user summary, both created new here.
   */
  private SelectDatePresenter selectDatePresenter() {
    return new SelectDatePresenter(bookingInformation(), Preconditions.checkNotNullFromComponent(activityComponent.currentBookingFlow()), new DaysAvailabilityObserver(), new DaysAvailabilityWithUserSummaryObserver(), Preconditions.checkNotNullFromComponent(activityComponent.appAnalytics()));
  }

  private SelectDeskPresenter selectDeskPresenter() {
    return new SelectDeskPresenter(bookingInformation(), Preconditions.checkNotNullFromComponent(activityComponent.currentBookingFlow()), new SelectDeskObserver(), Preconditions.checkNotNullFromComponent(activityComponent.appAnalytics()));
  }

  /**
   * Unlike the other booking presenters it receives neither the current booking flow nor
   * analytics; it gets the session and three observers, for cancel, user booking and confirming a
   * reserved booking.
   */
  private ViewBookingPresenter viewBookingPresenter() {
    return new ViewBookingPresenter(bookingInformation(), new CancelBookingObserver(), new UserBookingObserver(), new ConfirmReservedBookingObserver(), Preconditions.checkNotNullFromComponent(activityComponent.appSession()));
  }

  /**
   * Takes three new observers (car, site visit, book resource). Analytics comes before the session
   * here, the reverse of mainPresenter, so each constructor's own parameter order must be kept.
   */
  private ConfirmBookingPresenter confirmBookingPresenter() {
    return new ConfirmBookingPresenter(bookingInformation(), Preconditions.checkNotNullFromComponent(activityComponent.currentBookingFlow()), new CarAvailabilityObserver(), new SiteVisitAvailabilityObserver(), new BookResourceObserver(), Preconditions.checkNotNullFromComponent(activityComponent.appAnalytics()), Preconditions.checkNotNullFromComponent(activityComponent.appSession()));
  }

  /**
   * Built from the result executor and the resource attribute data service, the same service that
   * resourceAttributeDataService exposes.
   */
  private ResourceAttributesInformation resourceAttributesInformation() {
    return new ResourceAttributesInformation(Preconditions.checkNotNullFromComponent(activityComponent.apiCallResultExecutor()), Preconditions.checkNotNullFromComponent(activityComponent.resourceAttributeDataService()));
  }

  /**
   * The only presenter built on ResourceAttributesInformation rather than BookingInformation.
   */
  private SelectDeskFeaturePresenter selectDeskFeaturePresenter() {
    return new SelectDeskFeaturePresenter(resourceAttributesInformation(), Preconditions.checkNotNullFromComponent(activityComponent.currentBookingFlow()), new DeskFeatureObserver(), Preconditions.checkNotNullFromComponent(activityComponent.appAnalytics()));
  }

  /**
   * Has no use case and no observer: it reads and writes only the shared booking flow and reports
   * to analytics. The reserved, unsuccessful and confirm-colleague presenters below have the same
   * two arguments.
   */
  private SelectBookingTypePresenter selectBookingTypePresenter() {
    return new SelectBookingTypePresenter(Preconditions.checkNotNullFromComponent(activityComponent.currentBookingFlow()), Preconditions.checkNotNullFromComponent(activityComponent.appAnalytics()));
  }

  private BookingReservedMessagePresenter bookingReservedMessagePresenter() {
    return new BookingReservedMessagePresenter(Preconditions.checkNotNullFromComponent(activityComponent.currentBookingFlow()), Preconditions.checkNotNullFromComponent(activityComponent.appAnalytics()));
  }

  private BookingUnsuccessfulMessagePresenter bookingUnsuccessfulMessagePresenter() {
    return new BookingUnsuccessfulMessagePresenter(Preconditions.checkNotNullFromComponent(activityComponent.currentBookingFlow()), Preconditions.checkNotNullFromComponent(activityComponent.appAnalytics()));
  }

  /**
   * The argument order here is flow, observer, then use case, which differs from
   * searchColleaguePresenter's flow, use case, then observer.
   */
  private SelectColleaguePresenter selectColleaguePresenter() {
    return new SelectColleaguePresenter(Preconditions.checkNotNullFromComponent(activityComponent.currentBookingFlow()), new RecentUsersObserver(), bookingInformation(), Preconditions.checkNotNullFromComponent(activityComponent.appAnalytics()));
  }

  private ConfirmColleagueDetailsPresenter confirmColleagueDetailsPresenter() {
    return new ConfirmColleagueDetailsPresenter(Preconditions.checkNotNullFromComponent(activityComponent.currentBookingFlow()), Preconditions.checkNotNullFromComponent(activityComponent.appAnalytics()));
  }

  private SearchColleaguePresenter searchColleaguePresenter() {
    return new SearchColleaguePresenter(Preconditions.checkNotNullFromComponent(activityComponent.currentBookingFlow()), bookingInformation(), new SearchColleagueObserver(), Preconditions.checkNotNullFromComponent(activityComponent.appAnalytics()));
  }

  /**
   * Overloads are picked by the argument's compile-time type, so a fragment must be passed as its
   * own class for the matching overload to run. Each overload only forwards to its private inject
   * method, which does the work.
   */
  @Override
  public void inject(MainFragment fragment) {
    injectMainFragment(fragment);
  }

  @Override
  public void inject(SelectLocationFragment fragment) {
    injectSelectLocationFragment(fragment);
  }

  @Override
  public void inject(CovidDeclarationFragment fragment) {
    injectCovidDeclarationFragment(fragment);
  }

  @Override
  public void inject(ChooseLocationFragment fragment) {
    injectChooseLocationFragment(fragment);
  }

  @Override
  public void inject(SelectFloorFragment fragment) {
    injectSelectFloorFragment(fragment);
  }

  @Override
  public void inject(SelectDateFragment fragment) {
    injectSelectDateFragment(fragment);
  }

  @Override
  public void inject(SelectDeskFragment fragment) {
    injectSelectDeskFragment(fragment);
  }

  @Override
  public void inject(ViewBookingFragment fragment) {
    injectViewBookingFragment(fragment);
  }

  @Override
  public void inject(ConfirmBookingFragment fragment) {
    injectConfirmBookingFragment(fragment);
  }

  @Override
  public void inject(SelectDeskFeatureFragment fragment) {
    injectSelectDeskFeatureFragment(fragment);
  }

  @Override
  public void inject(SelectBookingTypeFragment fragment) {
    injectSelectBookingTypeFragment(fragment);
  }

  @Override
  public void inject(BookingReservedMessageFragment fragment) {
    injectBookingReservedMessageFragment(fragment);
  }

  @Override
  public void inject(BookingUnsuccessfulMessageFragment fragment) {
    injectBookingUnsuccessfulMessageFragment(fragment);
  }

  @Override
  public void inject(SelectColleagueFragment fragment) {
    injectSelectColleagueFragment(fragment);
  }

  @Override
  public void inject(ConfirmColleagueDetailsFragment fragment) {
    injectConfirmColleagueDetailsFragment(fragment);
  }

  @Override
  public void inject(SearchColleagueFragment fragment) {
    injectSearchColleagueFragment(fragment);
  }

  /**
   * The three message types below go through the same path as fragments but receive only
   * navigation args, no presenter.
   */
  @Override
  public void inject(ConfirmedBookingMessage confirmedBookingMessage) {
    injectConfirmedBookingMessage(confirmedBookingMessage);
  }

  @Override
  public void inject(ErrorBookingMessage errorBookingMessage) {
    injectErrorBookingMessage(errorBookingMessage);
  }

  @Override
  public void inject(ErrorOverflowBookingMessage errorOverflowBookingMessage) {
    injectErrorOverflowBookingMessage(errorOverflowBookingMessage);
  }

  /**
   * Each accessor asks the parent again on every call and checks for null; it returns whatever the
   * parent returns and caches nothing. The five service accessors below follow the same rule.
   */
  @Override
  public UserInformation userInformation() {
    return Preconditions.checkNotNullFromComponent(activityComponent.userInformation());
  }

  @Override
  public CovidDataService covidDataService() {
    return Preconditions.checkNotNullFromComponent(activityComponent.covidDataService());
  }

  @Override
  public BookingDataService bookingDataService() {
    return Preconditions.checkNotNullFromComponent(activityComponent.bookingDataService());
  }

  @Override
  public BookingOptionsService bookingOptionsService() {
    return Preconditions.checkNotNullFromComponent(activityComponent.bookingOptionsService());
  }

  @Override
  public AppVersionService appVersionService() {
    return Preconditions.checkNotNullFromComponent(activityComponent.appVersionService());
  }

  @Override
  public ResourceAttributesDataService resourceAttributeDataService() {
    return Preconditions.checkNotNullFromComponent(activityComponent.resourceAttributeDataService());
  }

  /**
   * Builds a new MainPresenter and sets it on the fragment. The instance is returned for chaining,
   * but the public inject ignores it.
   */
  private MainFragment injectMainFragment(MainFragment instance) {
    MainFragment_MembersInjector.injectMainPresenter(instance, mainPresenter());
    return instance;
  }

  /**
   * A new presenter is set on every call, so injecting the same fragment twice replaces the first
   * presenter with a second, unrelated one.
   */
  private SelectLocationFragment injectSelectLocationFragment(SelectLocationFragment instance) {
    SelectLocationFragment_MembersInjector.injectSelectLocationPresenter(instance, selectLocationPresenter());
    return instance;
  }

  private CovidDeclarationFragment injectCovidDeclarationFragment(
      CovidDeclarationFragment instance) {
    CovidDeclarationFragment_MembersInjector.injectCovidDeclarationPresenter(instance, covidDeclarationPresenter());
    return instance;
  }

  private ChooseLocationFragment injectChooseLocationFragment(ChooseLocationFragment instance) {
    ChooseLocationFragment_MembersInjector.injectChooseLocationPresenter(instance, chooseLocationPresenter());
    return instance;
  }

  private SelectFloorFragment injectSelectFloorFragment(SelectFloorFragment instance) {
    SelectFloorFragment_MembersInjector.injectSelectFloorPresenter(instance, selectFloorPresenter());
    return instance;
  }

  private SelectDateFragment injectSelectDateFragment(SelectDateFragment instance) {
    SelectDateFragment_MembersInjector.injectSelectDatePresenter(instance, selectDatePresenter());
    return instance;
  }

  private SelectDeskFragment injectSelectDeskFragment(SelectDeskFragment instance) {
    SelectDeskFragment_MembersInjector.injectSelectDeskPresenter(instance, selectDeskPresenter());
    return instance;
  }

  private ViewBookingFragment injectViewBookingFragment(ViewBookingFragment instance) {
    ViewBookingFragment_MembersInjector.injectViewBookingPresenter(instance, viewBookingPresenter());
    return instance;
  }

  /**
   * The only fragment given two members. The presenter is built and set first; if building it
   * throws, the navigation args are never set.
   */
  private ConfirmBookingFragment injectConfirmBookingFragment(ConfirmBookingFragment instance) {
    ConfirmBookingFragment_MembersInjector.injectConfirmBookingPresenter(instance, confirmBookingPresenter());
    // Navigation args come straight from the parent with a null check, so this fragment and the
    // message fragments get whatever object the parent returns for them.
    ConfirmBookingFragment_MembersInjector.injectAppNavigationArgs(instance, Preconditions.checkNotNullFromComponent(activityComponent.appNavigationArgs()));
    return instance;
  }

  private SelectDeskFeatureFragment injectSelectDeskFeatureFragment(
      SelectDeskFeatureFragment instance) {
    // Building this presenter pulls in the resource attribute use case, so a null resource
    // attribute service or result executor fails here.
    SelectDeskFeatureFragment_MembersInjector.injectSelectDeskFeaturePresenter(instance, selectDeskFeaturePresenter());
    return instance;
  }

  private SelectBookingTypeFragment injectSelectBookingTypeFragment(
      SelectBookingTypeFragment instance) {
    SelectBookingTypeFragment_MembersInjector.injectSelectBookingTypePresenter(instance, selectBookingTypePresenter());
    return instance;
  }

  private BookingReservedMessageFragment injectBookingReservedMessageFragment(
      BookingReservedMessageFragment instance) {
    BookingReservedMessageFragment_MembersInjector.injectBookingReservedMessagePresenter(instance, bookingReservedMessagePresenter());
    return instance;
  }

  private BookingUnsuccessfulMessageFragment injectBookingUnsuccessfulMessageFragment(
      BookingUnsuccessfulMessageFragment instance) {
    BookingUnsuccessfulMessageFragment_MembersInjector.injectBookingUnsuccessfulMessagePresenter(instance, bookingUnsuccessfulMessagePresenter());
    return instance;
  }

  private SelectColleagueFragment injectSelectColleagueFragment(
      SelectColleagueFragment instance) {
    // Like the other booking-on-behalf screens it reads the shared booking flow, here with
    // BookingInformation for recent users.
    SelectColleagueFragment_MembersInjector.injectSelectColleaguePresenter(instance, selectColleaguePresenter());
    return instance;
  }

  private ConfirmColleagueDetailsFragment injectConfirmColleagueDetailsFragment(
      ConfirmColleagueDetailsFragment instance) {
    ConfirmColleagueDetailsFragment_MembersInjector.injectConfirmColleagueDetailsPresenter(instance, confirmColleagueDetailsPresenter());
    return instance;
  }

  private SearchColleagueFragment injectSearchColleagueFragment(SearchColleagueFragment instance) {
    // Builds a search presenter with a new SearchColleagueObserver and its own BookingInformation.
    SearchColleagueFragment_MembersInjector.injectSearchColleaguePresenter(instance, searchColleaguePresenter());
    return instance;
  }

  /**
   * Uses the base message fragment's injector, since the field lives in the shared base class.
   * Only navigation args are set.
   */
  private ConfirmedBookingMessage injectConfirmedBookingMessage(
      ConfirmedBookingMessage instance) {
    BaseMessageFragment_MembersInjector.injectAppNavigationArgs(instance, Preconditions.checkNotNullFromComponent(activityComponent.appNavigationArgs()));
    return instance;
  }

  /**
   * Same as the confirmed message: only the base-class navigation args.
   */
  private ErrorBookingMessage injectErrorBookingMessage(ErrorBookingMessage instance) {
    BaseMessageFragment_MembersInjector.injectAppNavigationArgs(instance, Preconditions.checkNotNullFromComponent(activityComponent.appNavigationArgs()));
    return instance;
  }

  private ErrorOverflowBookingMessage injectErrorOverflowBookingMessage(
      ErrorOverflowBookingMessage instance) {
    // Third user of the base-class path; no presenter is built for any message fragment.
    BaseMessageFragment_MembersInjector.injectAppNavigationArgs(instance, Preconditions.checkNotNullFromComponent(activityComponent.appNavigationArgs()));
    return instance;
  }

  /**
   * Collects the single required parent component; build must come after activityComponent or it
   * throws.
   */
  public static final class Builder {
    /**
     * Null until activityComponent is called; build checks it.
     */
    private ActivityComponent activityComponent;

    private Builder() {
    }

    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * Rejects null at once with a NullPointerException instead of at build time. Calling it again
     * replaces the earlier component.
     */
    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws an IllegalStateException naming ActivityComponent if it was
     * never set. Each build returns a new component, and components built from the same builder
     * share the same parent.
     */
    public FragmentComponent build() {
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerFragmentComponent(activityComponent);
    }
  }

  @Override
  public void inject(ConfirmedBookingFragment confirmedBookingFragment) {

  }

  @Override
  public void inject(ImportantMessageFragment importantMessageFragment) {

  }
}
