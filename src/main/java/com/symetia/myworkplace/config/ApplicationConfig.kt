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
        val jsonStr = context.resources.openRawResource(R.raw.analytics_config).bufferedReader().use { it.readText() }
        analyticsConfig = gson.fromJson(jsonStr, AnalyticsConfig::class.java)

        val jsonStr1 = context.resources.openRawResource(R.raw.application_config).bufferedReader().use { it.readText() }
        appSettingsConfig = gson.fromJson(jsonStr1, AppSettingsConfig::class.java)

        val jsonStr2 = context.resources.openRawResource(R.raw.auth_config_b2c_account).bufferedReader().use { it.readText() }
        accountConfig = gson.fromJson(jsonStr2, AccountConfig::class.java)
    }
}
