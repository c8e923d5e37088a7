/*
 * Reads three raw JSON resources while the object is being built and parses each with Gson into
 * the analytics, app settings and account configs. Each new instance reads and parses all three
 * files again. A missing resource or malformed JSON throws from the constructor.
 */
package com.symetia.myworkplace.config

import android.content.Context
import com.google.gson.Gson
import com.symetia.myworkplace.R

open class  ApplicationConfig(val context: Context) {

    val analyticsConfig: AnalyticsConfig
    val appSettingsConfig : AppSettingsConfig
    val accountConfig : AccountConfig

    init {
        val gson = Gson()
        // use closes the reader after readText has consumed the whole stream.
        val analyticsJson = context.resources.openRawResource(R.raw.analytics_config).bufferedReader().use { it.readText() }
        analyticsConfig = gson.fromJson(analyticsJson, AnalyticsConfig::class.java)

        val appSettingsJson = context.resources.openRawResource(R.raw.application_config).bufferedReader().use { it.readText() }
        appSettingsConfig = gson.fromJson(appSettingsJson, AppSettingsConfig::class.java)

        val accountJson = context.resources.openRawResource(R.raw.auth_config_b2c_account).bufferedReader().use { it.readText() }
        accountConfig = gson.fromJson(accountJson, AccountConfig::class.java)
    }
}
