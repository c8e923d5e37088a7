/*
 * Root singleton graph of the app, assembled from ApplicationModule, NetworkModule and
 * GlobalModule, so each @Singleton binding in those modules is created at most once per instance
 * of this component. Only the objects listed here are visible to ActivityComponent, which depends
 * on it. Bindings such as the Context, ApplicationConfig and AppLogger stay inside this graph.
 * inject() fills the application object's @Inject fields.
 */
package com.symetia.myworkplace.injection.component

import com.symetia.myworkplace.MyWorkplaceApplication
import com.symetia.myworkplace.data.api.ApiCallExecutor
import com.symetia.myworkplace.data.api.ApiCallResultExecutor
import com.symetia.myworkplace.data.api.service.AppVersionService
import com.symetia.myworkplace.data.api.service.AuthenticatorService
import com.symetia.myworkplace.data.api.service.BookingDataService
import com.symetia.myworkplace.data.api.service.BookingOptionsService
import com.symetia.myworkplace.data.api.service.CovidDataService
import com.symetia.myworkplace.data.api.service.ResourceAttributesDataService
import com.symetia.myworkplace.data.api.service.UserDataService
import com.symetia.myworkplace.domain.model.CurrentBookingFlowModel
import com.symetia.myworkplace.injection.module.ApplicationModule
import com.symetia.myworkplace.injection.module.GlobalModule
import com.symetia.myworkplace.injection.module.NetworkModule
import com.symetia.myworkplace.telemetry.AppAnalytics
import com.symetia.myworkplace.ui.core.args.AppNavigationArgs
import com.symetia.myworkplace.utils.AppDateUtil
import com.symetia.myworkplace.utils.AppSession
import com.symetia.myworkplace.utils.VersionChecker

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(
    modules = [ApplicationModule::class, NetworkModule::class, GlobalModule::class]
)
interface ApplicationComponent {

    fun apiCallExecutor(): ApiCallExecutor
    fun apiCallResultExecutor(): ApiCallResultExecutor
    fun loginService(): AuthenticatorService
    /**
     * UserDataService is exposed here but not by ActivityComponent, so activities and fragments
     * built through that chain cannot receive it directly.
     */
    fun userDataService(): UserDataService
    fun bookingDataService(): BookingDataService
    fun bookingOptionsService(): BookingOptionsService
    fun resourceAttributeDataService(): ResourceAttributesDataService
    fun covidDataService(): CovidDataService
    fun appVersionService(): AppVersionService
    fun appSession(): AppSession
    fun versionChecker(): VersionChecker
    fun appNavigationArgs(): AppNavigationArgs
    fun appDateUtil(): AppDateUtil
    fun appAnalytics(): AppAnalytics
    /**
     * There is one CurrentBookingFlowModel per component instance, so every screen that asks for
     * it reads and writes the same booking state.
     */
    fun currentBookingFlow() : CurrentBookingFlowModel
    fun inject(application: MyWorkplaceApplication)
}
