/*
 * Supplies app-wide singletons: plain utility and state objects created with no arguments, the
 * authenticator binding, and the configuration read from the given Context. Each @Singleton method
 * runs at most once per ApplicationComponent, so all screens share the returned instances.
 */
package com.symetia.myworkplace.injection.module

import android.content.Context

import com.symetia.myworkplace.config.ApplicationConfig
import com.symetia.myworkplace.data.api.service.AuthenticatorService
import com.symetia.myworkplace.data.manager.AuthenticatorManager
import com.symetia.myworkplace.domain.model.CurrentBookingFlowModel
import com.symetia.myworkplace.telemetry.AppAnalytics
import com.symetia.myworkplace.telemetry.AppLogger
import com.symetia.myworkplace.ui.core.args.AppNavigationArgs
import com.symetia.myworkplace.utils.AppDateUtil
import com.symetia.myworkplace.utils.AppSession
import com.symetia.myworkplace.utils.VersionChecker

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/******** Provide access to Service Classes To Be injected ************/
@Module
class GlobalModule(val context: Context) {

    /**
     * Built as soon as the module is constructed, before any injection, and handed out unchanged
     * by provideApplicationConfig. NetworkModule reads its base API URL from it.
     */
    private val applicationConfig = ApplicationConfig(context)

    @Provides
    @Singleton
    fun provideLoginManager(service: AuthenticatorManager): AuthenticatorService {
        return service
    }

    @Provides
    @Singleton
    fun provideAppSessionManager(): AppSession {
        return AppSession()
    }

    @Provides
    @Singleton
    fun provideVersionChecker(): VersionChecker {
        return VersionChecker()
    }

    @Provides
    @Singleton
    fun providesAppDateUtil(): AppDateUtil {
        return AppDateUtil()
    }

    @Provides
    @Singleton
    fun provideBookingFlowModel(): CurrentBookingFlowModel {
        return CurrentBookingFlowModel()
    }

    @Provides
    @Singleton
    fun provideAppNavigationArgs(): AppNavigationArgs {
        return AppNavigationArgs()
    }

    @Provides
    @Singleton
    fun provideAppAnalytics(): AppAnalytics {
        return AppAnalytics()
    }

    @Provides
    @Singleton
    fun provideAppLogger(): AppLogger {
        return AppLogger()
    }

    @Provides
    @Singleton
    fun provideApplicationConfig(): ApplicationConfig {
        return applicationConfig
    }
}
