/*
 * On process start, builds the dependency graph from three modules, starts App Center analytics
 * and crash reporting with the application ID from the parsed config, and turns on WebView
 * debugging when logging is enabled. The network module is kept in a field so that
 * cancelAllRequests can reach it later. The lateinit fields throw if they are read before onCreate
 * has run.
 */
package com.symetia.myworkplace

import android.app.Activity
import android.app.Application
import android.webkit.WebView
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes
import com.symetia.myworkplace.injection.component.ApplicationComponent
import com.symetia.myworkplace.injection.component.DaggerApplicationComponent
import com.symetia.myworkplace.injection.module.ApplicationModule
import com.symetia.myworkplace.injection.module.GlobalModule
import com.symetia.myworkplace.injection.module.NetworkModule

class MyWorkplaceApplication : Application() {
    lateinit var networkModule: NetworkModule
    lateinit var applicationComponent: ApplicationComponent
        private set
    lateinit var currentActivity: Activity

    override fun onCreate() {
        super.onCreate()
        // One GlobalModule instance feeds both the component and the App Center ID lookup.
        val globalModule = GlobalModule(this)
        networkModule = NetworkModule()

        applicationComponent = DaggerApplicationComponent.builder()
            .networkModule(networkModule)
            .applicationModule(ApplicationModule(this))
            .globalModule(globalModule)
            .build()

        AppCenter.start(
            this, globalModule.provideApplicationConfig().analyticsConfig.applicationId,
            Analytics::class.java, Crashes::class.java
        )

        if (BuildConfig.ENABLE_LOGGING) {
            // This is a static switch, so it applies to every WebView in the process.
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    fun cancelAllRequests() {
        networkModule.cancelAllRequests()
    }
}
