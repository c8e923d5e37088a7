/*
 * Builds and holds the application-wide object graph: the builder collects three modules, the
 * private constructor passes them to initialize, which wires one caching provider per dependency,
 * and each accessor returns its provider's instance. The providers are linked so that one
 * authenticator manager feeds both the login service and the token interceptor. The token and
 * retry interceptors feed one HTTP client, and that client plus the config feed two Retrofit
 * instances, which build the remote data services. Nothing is constructed until an accessor asks
 * for it; the first call builds the chain it needs and later calls reuse those objects.
 */
package com.symetia.myworkplace.injection.component;

import android.content.Context;

import com.symetia.myworkplace.MyWorkplaceApplication;
import com.symetia.myworkplace.config.ApplicationConfig;
import com.symetia.myworkplace.data.api.ApiCallExecutor;
import com.symetia.myworkplace.data.api.ApiCallExecutor_Factory;
import com.symetia.myworkplace.data.api.ApiCallResultExecutor;
import com.symetia.myworkplace.data.api.ApiCallResultExecutor_Factory;
import com.symetia.myworkplace.data.api.TokenInterceptor;
import com.symetia.myworkplace.data.api.TokenInterceptor_Factory;
import com.symetia.myworkplace.data.api.service.AppVersionService;
import com.symetia.myworkplace.data.api.service.AuthenticatorService;
import com.symetia.myworkplace.data.api.service.BookingDataService;
import com.symetia.myworkplace.data.api.service.BookingOptionsService;
import com.symetia.myworkplace.data.api.service.CovidDataService;
import com.symetia.myworkplace.data.api.service.ResourceAttributesDataService;
import com.symetia.myworkplace.data.api.service.RetryInterceptor;
import com.symetia.myworkplace.data.api.service.RetryInterceptor_Factory;
import com.symetia.myworkplace.data.api.service.UserDataService;
import com.symetia.myworkplace.data.manager.AuthenticatorManager;
import com.symetia.myworkplace.data.manager.AuthenticatorManager_Factory;
import com.symetia.myworkplace.domain.model.CurrentBookingFlowModel;
import com.symetia.myworkplace.injection.module.ApplicationModule;
import com.symetia.myworkplace.injection.module.ApplicationModule_ProvideContextFactory;
import com.symetia.myworkplace.injection.module.GlobalModule;
import com.symetia.myworkplace.injection.module.GlobalModule_ProvideAppAnalyticsFactory;
import com.symetia.myworkplace.injection.module.GlobalModule_ProvideAppLoggerFactory;
import com.symetia.myworkplace.injection.module.GlobalModule_ProvideAppNavigationArgsFactory;
import com.symetia.myworkplace.injection.module.GlobalModule_ProvideAppSessionManagerFactory;
import com.symetia.myworkplace.injection.module.GlobalModule_ProvideApplicationConfigFactory;
import com.symetia.myworkplace.injection.module.GlobalModule_ProvideBookingFlowModelFactory;
import com.symetia.myworkplace.injection.module.GlobalModule_ProvideLoginManagerFactory;
import com.symetia.myworkplace.injection.module.GlobalModule_ProvideVersionCheckerFactory;
import com.symetia.myworkplace.injection.module.GlobalModule_ProvidesAppDateUtilFactory;
import com.symetia.myworkplace.injection.module.NetworkModule;
import com.symetia.myworkplace.injection.module.NetworkModule_ProvideAppVersionServiceFactory;
import com.symetia.myworkplace.injection.module.NetworkModule_ProvideAuthenticatedOkHttpFactory;
import com.symetia.myworkplace.injection.module.NetworkModule_ProvideAuthenticatedRetrofitFactory;
import com.symetia.myworkplace.injection.module.NetworkModule_ProvideAuthenticatedRetrofitSimpleFactory;
import com.symetia.myworkplace.injection.module.NetworkModule_ProvideBookingDataServiceFactory;
import com.symetia.myworkplace.injection.module.NetworkModule_ProvideBookingOptionsServiceFactory;
import com.symetia.myworkplace.injection.module.NetworkModule_ProvideCovidDataServiceFactory;
import com.symetia.myworkplace.injection.module.NetworkModule_ProvideResourceAttributeDataServiceFactory;
import com.symetia.myworkplace.injection.module.NetworkModule_ProvideUserDataServiceFactory;
import com.symetia.myworkplace.telemetry.AppAnalytics;
import com.symetia.myworkplace.telemetry.AppLogger;
import com.symetia.myworkplace.ui.core.args.AppNavigationArgs;
import com.symetia.myworkplace.utils.AppDateUtil;
import com.symetia.myworkplace.utils.AppSession;
import com.symetia.myworkplace.utils.VersionChecker;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Every provider field below is assigned once, inside initialize, and is not reassigned
 * afterwards, so each holds the single caching provider for its type for the life of the
 * component.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<CurrentBookingFlowModel> provideBookingFlowModelProvider;

  private Provider<AppSession> provideAppSessionManagerProvider;

  private Provider<VersionChecker> provideVersionCheckerProvider;

  private Provider<AppDateUtil> providesAppDateUtilProvider;

  private Provider<AppAnalytics> provideAppAnalyticsProvider;

  private Provider<AppNavigationArgs> provideAppNavigationArgsProvider;

  private Provider<ApiCallExecutor> apiCallExecutorProvider;

  private Provider<ApiCallResultExecutor> apiCallResultExecutorProvider;

  private Provider<ApplicationConfig> provideApplicationConfigProvider;

  private Provider<Context> provideContextProvider;

  private Provider<AppLogger> provideAppLoggerProvider;

  private Provider<AuthenticatorManager> authenticatorManagerProvider;

  private Provider<AuthenticatorService> provideLoginManagerProvider;

  private Provider<TokenInterceptor> tokenInterceptorProvider;

  private Provider<RetryInterceptor> retryInterceptorProvider;

  // One client backs both Retrofit providers, so every remote service goes through the same token
  // and retry interceptors.
  private Provider<OkHttpClient> provideAuthenticatedOkHttpProvider;

  // The two Retrofit providers are built from the same client and config; only the covid data
  // service is wired to this one.
  private Provider<Retrofit> provideAuthenticatedRetrofitSimpleProvider;

  private Provider<CovidDataService> provideCovidDataServiceProvider;

  private Provider<Retrofit> provideAuthenticatedRetrofitProvider;

  private Provider<UserDataService> provideUserDataServiceProvider;

  private Provider<BookingDataService> provideBookingDataServiceProvider;

  private Provider<AppVersionService> provideAppVersionServiceProvider;

  private Provider<BookingOptionsService> provideBookingOptionsServiceProvider;

  private Provider<ResourceAttributesDataService> provideResourceAttributeDataServiceProvider;

  // Reached only through Builder.build, which has already checked or defaulted every module, so
  // initialize never receives a null module from this path.
  private DaggerApplicationComponent(ApplicationModule applicationModuleParam,
      NetworkModule networkModuleParam, GlobalModule globalModuleParam) {

    initialize(applicationModuleParam, networkModuleParam, globalModuleParam);

  }

  // A fresh builder starts with all three modules unset.
  public static Builder builder() {
    return new Builder();
  }

  // Order matters here: each factory captures the provider fields passed to it at create time. A
  // field used as an input must therefore be assigned on an earlier line, or the factory would
  // hold null and fail on first use.
  private void initialize(final ApplicationModule applicationModuleParam,
      final NetworkModule networkModuleParam, final GlobalModule globalModuleParam) {
    // DoubleCheck.provider makes the first get() run the factory and every later get() return that
    // same instance, with locking so that concurrent first calls still produce one instance.
    this.provideBookingFlowModelProvider = DoubleCheck.provider(GlobalModule_ProvideBookingFlowModelFactory.create(globalModuleParam));
    this.provideAppSessionManagerProvider = DoubleCheck.provider(GlobalModule_ProvideAppSessionManagerFactory.create(globalModuleParam));
    this.provideVersionCheckerProvider = DoubleCheck.provider(GlobalModule_ProvideVersionCheckerFactory.create(globalModuleParam));
    this.providesAppDateUtilProvider = DoubleCheck.provider(GlobalModule_ProvidesAppDateUtilFactory.create(globalModuleParam));
    this.provideAppAnalyticsProvider = DoubleCheck.provider(GlobalModule_ProvideAppAnalyticsFactory.create(globalModuleParam));
    this.provideAppNavigationArgsProvider = DoubleCheck.provider(GlobalModule_ProvideAppNavigationArgsFactory.create(globalModuleParam));
    // These two factories take no module or other provider, so their objects depend on nothing
    // else in this graph.
    this.apiCallExecutorProvider = DoubleCheck.provider(ApiCallExecutor_Factory.create());
    this.apiCallResultExecutorProvider = DoubleCheck.provider(ApiCallResultExecutor_Factory.create());
    this.provideApplicationConfigProvider = DoubleCheck.provider(GlobalModule_ProvideApplicationConfigFactory.create(globalModuleParam));
    this.provideContextProvider = DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(applicationModuleParam));
    this.provideAppLoggerProvider = DoubleCheck.provider(GlobalModule_ProvideAppLoggerFactory.create(globalModuleParam));
    // Uses the analytics, config, context and logger providers assigned above, so asking for the
    // authenticator manager first also creates any of those four not yet built.
    this.authenticatorManagerProvider = DoubleCheck.provider(AuthenticatorManager_Factory.create(provideAppAnalyticsProvider, provideApplicationConfigProvider, provideContextProvider, provideAppLoggerProvider));
    // The login service receives the same cached authenticator manager that the token interceptor
    // gets on the next line, so login and token handling act on one shared instance.
    this.provideLoginManagerProvider = DoubleCheck.provider(GlobalModule_ProvideLoginManagerFactory.create(globalModuleParam, authenticatorManagerProvider));
    this.tokenInterceptorProvider = DoubleCheck.provider(TokenInterceptor_Factory.create(authenticatorManagerProvider));
    this.retryInterceptorProvider = DoubleCheck.provider(RetryInterceptor_Factory.create());
    // The client is created from the cached token and retry interceptors, so building it also
    // builds the authenticator manager chain behind the token interceptor.
    this.provideAuthenticatedOkHttpProvider = DoubleCheck.provider(NetworkModule_ProvideAuthenticatedOkHttpFactory.create(networkModuleParam, tokenInterceptorProvider, retryInterceptorProvider));
    this.provideAuthenticatedRetrofitSimpleProvider = DoubleCheck.provider(NetworkModule_ProvideAuthenticatedRetrofitSimpleFactory.create(networkModuleParam, provideAuthenticatedOkHttpProvider, provideApplicationConfigProvider));
    this.provideCovidDataServiceProvider = DoubleCheck.provider(NetworkModule_ProvideCovidDataServiceFactory.create(networkModuleParam, provideAuthenticatedRetrofitSimpleProvider));
    this.provideAuthenticatedRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideAuthenticatedRetrofitFactory.create(networkModuleParam, provideAuthenticatedOkHttpProvider, provideApplicationConfigProvider));
    // The remaining services all come from the second Retrofit instance, so they share its client,
    // interceptors and config, and each service is itself built only once.
    this.provideUserDataServiceProvider = DoubleCheck.provider(NetworkModule_ProvideUserDataServiceFactory.create(networkModuleParam, provideAuthenticatedRetrofitProvider));
    this.provideBookingDataServiceProvider = DoubleCheck.provider(NetworkModule_ProvideBookingDataServiceFactory.create(networkModuleParam, provideAuthenticatedRetrofitProvider));
    this.provideAppVersionServiceProvider = DoubleCheck.provider(NetworkModule_ProvideAppVersionServiceFactory.create(networkModuleParam, provideAuthenticatedRetrofitProvider));
    this.provideBookingOptionsServiceProvider = DoubleCheck.provider(NetworkModule_ProvideBookingOptionsServiceFactory.create(networkModuleParam, provideAuthenticatedRetrofitProvider));
    this.provideResourceAttributeDataServiceProvider = DoubleCheck.provider(NetworkModule_ProvideResourceAttributeDataServiceFactory.create(networkModuleParam, provideAuthenticatedRetrofitProvider));
  }

  @Override
  public void inject(MyWorkplaceApplication application) {
  }

  // Like every accessor below, this calls get on a caching provider, so repeated calls on one
  // component return the same object.
  @Override
  public CurrentBookingFlowModel currentBookingFlow() {
    return provideBookingFlowModelProvider.get();
  }

  @Override
  public AppSession appSession() {
    return provideAppSessionManagerProvider.get();
  }

  @Override
  public VersionChecker versionChecker() {
    return provideVersionCheckerProvider.get();
  }

  @Override
  public AppDateUtil appDateUtil() {
    return providesAppDateUtilProvider.get();
  }

  @Override
  public AppAnalytics appAnalytics() {
    return provideAppAnalyticsProvider.get();
  }

  @Override
  public AppNavigationArgs appNavigationArgs() {
    return provideAppNavigationArgsProvider.get();
  }

  @Override
  public ApiCallExecutor apiCallExecutor() {
    return apiCallExecutorProvider.get();
  }

  @Override
  public ApiCallResultExecutor apiCallResultExecutor() {
    return apiCallResultExecutorProvider.get();
  }

  // On first call this may build the authenticator manager and its four inputs; later calls, and
  // the token interceptor, reuse them.
  @Override
  public AuthenticatorService loginService() {
    return provideLoginManagerProvider.get();
  }

  // The first call here builds, as needed, the interceptors, client and the simple Retrofit
  // instance; those cached objects are then reused by any other service that depends on them.
  @Override
  public CovidDataService covidDataService() {
    return provideCovidDataServiceProvider.get();
  }

  // Goes through the second Retrofit instance, which reuses the cached client if the covid service
  // already built it.
  @Override
  public UserDataService userDataService() {
    return provideUserDataServiceProvider.get();
  }

  @Override
  public BookingDataService bookingDataService() {
    return provideBookingDataServiceProvider.get();
  }

  @Override
  public AppVersionService appVersionService() {
    return provideAppVersionServiceProvider.get();
  }

  @Override
  public BookingOptionsService bookingOptionsService() {
    return provideBookingOptionsServiceProvider.get();
  }

  @Override
  public ResourceAttributesDataService resourceAttributeDataService() {
    return provideResourceAttributeDataServiceProvider.get();
  }

  // Collects the modules before the component is created; each setter rejects null at once with a
  // NullPointerException through checkNotNull and returns the builder for chaining. Calling a
  // setter twice keeps the last module passed.
  public static final class Builder {
    private ApplicationModule applicationModule;

    private NetworkModule networkModule;

    private GlobalModule globalModule;

    private Builder() {
    }

    /**
     * Required: build fails if this is never set.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Optional: if it is never set, build supplies a default module.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Required, like the application module; it backs most non-network providers.
     */
    public Builder globalModule(GlobalModule globalModule) {
      this.globalModule = Preconditions.checkNotNull(globalModule);
      return this;
    }

    /**
     * Example: builder().applicationModule(a).globalModule(g).build() succeeds and uses a new
     * NetworkModule. Leaving out globalModule makes checkBuilderRequirement throw
     * IllegalStateException naming GlobalModule.
     */
    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      // Only the network module gets a no-argument default, so it is the only one this method may
      // create itself.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      Preconditions.checkBuilderRequirement(globalModule, GlobalModule.class);
      // Each build call makes a new component with its own providers, so objects cached by one
      // component are not shared with another.
      return new DaggerApplicationComponent(applicationModule, networkModule, globalModule);
    }
  }
}
