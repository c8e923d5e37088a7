/*
 * Wires activity-level objects by combining an ActivityModule, which supplies the
 * AppCompatActivity, with a parent ApplicationComponent, which supplies shared services. Callers
 * get an instance through Builder, set both parts, then call build(); after that, inject() fills
 * presenters into BaseActivity, LoginActivity or HomeActivity. The private methods build use cases
 * and presenters with new on every call, so nothing is cached here and each injection receives
 * fresh presenters. The service getters forward to the parent component, and each forwarded value
 * passes a null check that throws if the parent returns null.
 */
package com.symetia.myworkplace.injection.component;

import androidx.appcompat.app.AppCompatActivity;

import com.symetia.myworkplace.data.api.ApiCallExecutor;
import com.symetia.myworkplace.data.api.ApiCallResultExecutor;
import com.symetia.myworkplace.data.api.service.AppVersionService;
import com.symetia.myworkplace.data.api.service.AuthenticatorService;
import com.symetia.myworkplace.data.api.service.BookingDataService;
import com.symetia.myworkplace.data.api.service.BookingOptionsService;
import com.symetia.myworkplace.data.api.service.CovidDataService;
import com.symetia.myworkplace.data.api.service.ResourceAttributesDataService;
import com.symetia.myworkplace.domain.model.CurrentBookingFlowModel;
import com.symetia.myworkplace.domain.usecase.AppVersionInformation;
import com.symetia.myworkplace.domain.usecase.Authenticate;
import com.symetia.myworkplace.domain.usecase.UserInformation;
import com.symetia.myworkplace.injection.module.ActivityModule;
import com.symetia.myworkplace.injection.module.ActivityModule_ProvideAppCompatActivityFactory;
import com.symetia.myworkplace.telemetry.AppAnalytics;
import com.symetia.myworkplace.ui.core.BaseActivity;
import com.symetia.myworkplace.ui.core.BaseActivity_MembersInjector;
import com.symetia.myworkplace.ui.core.BasePresenter;
import com.symetia.myworkplace.ui.core.args.AppNavigationArgs;
import com.symetia.myworkplace.ui.home.HomeActivity;
import com.symetia.myworkplace.ui.home.HomeActivity_MembersInjector;
import com.symetia.myworkplace.ui.home.HomePresenter;
import com.symetia.myworkplace.ui.login.LoginActivity;
import com.symetia.myworkplace.ui.login.LoginActivity_MembersInjector;
import com.symetia.myworkplace.ui.login.LoginPresenter;
import com.symetia.myworkplace.ui.login.VersionCheckObserver;
import com.symetia.myworkplace.utils.AppDateUtil;
import com.symetia.myworkplace.utils.AppSession;
import com.symetia.myworkplace.utils.VersionChecker;

import dagger.internal.Preconditions;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Source of the AppCompatActivity; activity() reads it through
   * ActivityModule_ProvideAppCompatActivityFactory on each call.
   */
  private final ActivityModule activityModule;

  /**
   * Parent component: every service this class exposes or injects is read from it on demand and is
   * never stored here.
   */
  private final ApplicationComponent applicationComponent;

  private final DaggerActivityComponent activityComponent = this;

  private DaggerActivityComponent(ActivityModule activityModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.activityModule = activityModuleParam;
    this.applicationComponent = applicationComponentParam;

  }

  /**
   * The constructor is private, so instances come only from builder() followed by build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wraps the parent's loginService() in a new Authenticate. It is called once per presenter
   * built, so a BasePresenter and a LoginPresenter injected into the same LoginActivity hold
   * separate Authenticate objects.
   */
  private Authenticate authenticate() {
    return new Authenticate(Preconditions.checkNotNullFromComponent(applicationComponent.loginService()));
  }

  private BasePresenter basePresenter() {
    return new BasePresenter(authenticate());
  }

  private AppVersionInformation appVersionInformation() {
    // Builds AppVersionInformation directly rather than through its factory, reading the executor
    // and version service from the parent on each call.
    return new AppVersionInformation(Preconditions.checkNotNullFromComponent(applicationComponent.apiCallResultExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.appVersionService()));
  }

  private LoginPresenter loginPresenter() {
    // A new VersionCheckObserver is created for each presenter rather than taken from the parent,
    // so no two LoginPresenter instances share one observer.
    return new LoginPresenter(authenticate(), appVersionInformation(), Preconditions.checkNotNullFromComponent(applicationComponent.versionChecker()), new VersionCheckObserver(), Preconditions.checkNotNullFromComponent(applicationComponent.appAnalytics()));
  }

  private HomePresenter homePresenter() {
    return new HomePresenter(Preconditions.checkNotNullFromComponent(applicationComponent.appSession()));
  }

  private BaseActivity injectBaseActivity(BaseActivity instance) {
    // Injection for the base type sets only the base presenter.
    BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenter());
    return instance;
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    // The base presenter is set before the login presenter, and both are built anew here, so each
    // inject call produces a separate pair of presenters.
    BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenter());
    LoginActivity_MembersInjector.injectLoginPresenter(instance, loginPresenter());
    return instance;
  }

  private HomeActivity injectHomeActivity(HomeActivity instance) {
    BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenter());
    HomeActivity_MembersInjector.injectHomePresenter(instance, homePresenter());
    return instance;
  }

  @Override
  public AppCompatActivity activity() {
    // Delegates to the module's provider method on every call rather than caching the activity.
    return ActivityModule_ProvideAppCompatActivityFactory.provideAppCompatActivity(activityModule);
  }

  @Override
  public void inject(BaseActivity activity) {
    // The overload is chosen by the argument's static type, so a LoginActivity or HomeActivity
    // passed as a BaseActivity receives only the base presenter.
    injectBaseActivity(activity);
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  @Override
  public void inject(HomeActivity activity) {
    injectHomeActivity(activity);
  }

  @Override
  public ApiCallExecutor apiCallExecutor() {
    // checkNotNullFromComponent throws a NullPointerException when the parent returns null, so a
    // parent that lacks this service fails here rather than at first use.
    return Preconditions.checkNotNullFromComponent(applicationComponent.apiCallExecutor());
  }

  @Override
  public ApiCallResultExecutor apiCallResultExecutor() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.apiCallResultExecutor());
  }

  @Override
  public AuthenticatorService msalAuthenticator() {
    // Returns the parent's loginService(), the same source authenticate() wraps.
    return Preconditions.checkNotNullFromComponent(applicationComponent.loginService());
  }

  @Override
  public CovidDataService covidDataService() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.covidDataService());
  }

  @Override
  public BookingDataService bookingDataService() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.bookingDataService());
  }

  @Override
  public AppVersionService appVersionService() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.appVersionService());
  }

  @Override
  public BookingOptionsService bookingOptionsService() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.bookingOptionsService());
  }

  @Override
  public ResourceAttributesDataService resourceAttributeDataService() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.resourceAttributeDataService());
  }

  @Override
  public CurrentBookingFlowModel currentBookingFlow() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.currentBookingFlow());
  }

  @Override
  public AppSession appSession() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.appSession());
  }

  @Override
  public VersionChecker versionChecker() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.versionChecker());
  }

  @Override
  public AppDateUtil appDateUtil() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.appDateUtil());
  }

  @Override
  public AppAnalytics appAnalytics() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.appAnalytics());
  }

  @Override
  public AppNavigationArgs appNavigationArgs() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.appNavigationArgs());
  }

  @Override
  public UserInformation userInformation() {
    // Unlike the forwarding getters, this builds a new UserInformation on every call from the
    // parent's result executor and user data service.
    return new UserInformation(Preconditions.checkNotNullFromComponent(applicationComponent.apiCallResultExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.userDataService()));
  }

  /**
   * Collects the two required parts: neither setter accepts null, and build() refuses to run
   * unless both were set.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      // checkNotNull throws at once on a null module instead of storing it.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public ActivityComponent build() {
      // checkBuilderRequirement throws an IllegalStateException naming the missing class when a
      // setter was never called; for example, build() after only activityModule(...) fails on the
      // second check.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerActivityComponent(activityModule, applicationComponent);
    }
  }
}
