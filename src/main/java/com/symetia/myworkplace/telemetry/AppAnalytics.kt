/*
 * Sends App Center analytics events, each carrying one property-value pair.
 */
package com.symetia.myworkplace.telemetry

import com.microsoft.appcenter.analytics.Analytics

open class AppAnalytics {

    fun logEvent(category: String = "", property: String = "", value: String = "") {
        Analytics.trackEvent(category, hashMapOf(property to value))
    }
}
