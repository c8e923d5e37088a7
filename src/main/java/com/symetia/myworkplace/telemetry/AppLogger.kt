/*
 * Writes debug messages and exceptions to Logcat only when the build enables logging. Exceptions
 * are always reported to App Center Crashes.
 */
package com.symetia.myworkplace.telemetry

import android.util.Log

import com.microsoft.appcenter.crashes.Crashes
import com.symetia.myworkplace.BuildConfig

open class AppLogger {

    fun debug(tag: String = "AppError", message: String) {

        if(BuildConfig.ENABLE_LOGGING) {
            Log.d(tag, "Message: $message")
        }
    }

    fun logException(tag: String = "AppError", ex: Exception) {

        if(BuildConfig.ENABLE_LOGGING) {
            // Puts each stack frame on its own line after the message.
            Log.d(tag, "Message: ${ex.message}\nStacktrace: ${ex.stackTrace.joinToString("\n")}")
        }
        Crashes.trackError(ex)
    }
}
