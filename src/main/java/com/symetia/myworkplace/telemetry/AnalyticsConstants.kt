/*
 * Holds one date pattern: day, full month name, four-digit year.
 */
package com.symetia.myworkplace.telemetry

object AnalyticsConstants {
    val DateFormatAnalytics = "dd MMMM yyyy"
}
