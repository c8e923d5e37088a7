/*
 * Builds the per-activity object graph on top of ApplicationComponent. ActivityModule adds the
 * activity itself, and the other objects listed here come from the application graph, so
 * activities and their fragments share the same singleton services, session and booking-flow
 * state. The provision methods re-expose those objects because FragmentComponent depends only on
 * this component and can reach nothing it does not list.
 */
package com.symetia.myworkplace.injection.component

import androidx.appcompat.app.AppCompatActivity

import com.symetia.myworkplace.data.api.ApiCallExecutor
import com.symetia.myworkplace.data.api.ApiCallResultExecutor
import com.symetia.myworkplace.data.api.service.AppVersionService
import com.symetia.myworkplace.data.api.service.AuthenticatorService
import com.symetia.myworkplace.data.api.service.BookingDataService
import com.symetia.myworkplace.data.api.service.BookingOptionsService
import com.symetia.myworkplace.data.api.service.CovidDataService
import com.symetia.myworkplace.data.api.service.ResourceAttributesDataService
import com.symetia.myworkplace.domain.model.CurrentBookingFlowModel
import com.symetia.myworkplace.domain.usecase.UserInformation
import com.symetia.myworkplace.injection.module.ActivityModule
import com.symetia.myworkplace.injection.scope.ActivityScope
import com.symetia.myworkplace.telemetry.AppAnalytics
import com.symetia.myworkplace.ui.core.BaseActivity
import com.symetia.myworkplace.ui.core.args.AppNavigationArgs
import com.symetia.myworkplace.ui.home.HomeActivity
import com.symetia.myworkplace.ui.login.LoginActivity
import com.symetia.myworkplace.utils.AppDateUtil
import com.symetia.myworkplace.utils.AppSession
import com.symetia.myworkplace.utils.VersionChecker

import dagger.Component

@ActivityScope
@Component(dependencies = [ApplicationComponent::class], modules = [(ActivityModule::class)])
interface ActivityComponent {
    fun activity(): AppCompatActivity
    /**
     * Dagger matches by type, so this returns the same AuthenticatorService binding the
     * application graph exposes as loginService(); the different method name has no effect.
     */
    fun msalAuthenticator(): AuthenticatorService
    fun apiCallExecutor(): ApiCallExecutor
    fun apiCallResultExecutor(): ApiCallResultExecutor
    fun covidDataService(): CovidDataService
    fun bookingDataService(): BookingDataService
    fun bookingOptionsService(): BookingOptionsService
    fun appVersionService(): AppVersionService
    fun resourceAttributeDataService(): ResourceAttributesDataService
    fun appSession(): AppSession
    fun currentBookingFlow(): CurrentBookingFlowModel
    fun appAnalytics(): AppAnalytics
    fun versionChecker(): VersionChecker
    fun appNavigationArgs(): AppNavigationArgs
    fun appDateUtil(): AppDateUtil
    fun userInformation(): UserInformation
    /**
     * Members injection follows the declared parameter type. A HomeActivity passed here gets both
     * its own and its inherited fields filled, while passing it to the BaseActivity overload fills
     * only the fields declared in BaseActivity.
     */
    fun inject(activity: HomeActivity)
    fun inject(activity: LoginActivity)
    fun inject(activity: BaseActivity)
}
