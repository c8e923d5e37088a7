package com.symetia.myworkplace.utils

import com.symetia.myworkplace.BuildConfig

// Checks the app's own version against the latest enforced version that the server knows
open class VersionChecker {

    // True when this app's version is at least semVer ("1.2.0"); parts are compared as numbers
    fun checkVersionCompatibility(semVer: String): Boolean {
        val app = BuildConfig.VERSION_NAME.toVersionParts()
        val required = semVer.toVersionParts()
        // A missing part counts as 0, so "1.2" equals "1.2.0". The first part that differs
        // decides, e.g. 1.10 is newer than 1.9.
        for (i in 0 until maxOf(app.size, required.size)) {
            val difference = app.getOrElse(i) { 0 } - required.getOrElse(i) { 0 }
            if (difference != 0) return difference > 0
        }
        return true
    }

    /**
     * Anything from '-' on is dropped and each part keeps its leading digits: "2.10.1-beta" gives
     * [2, 10, 1], and "rc1" gives 0.
     */
    private fun String.toVersionParts(): List<Int> =
        substringBefore('-').split('.').map { part -> part.takeWhile { it.isDigit() }.toIntOrNull() ?: 0 }
}
