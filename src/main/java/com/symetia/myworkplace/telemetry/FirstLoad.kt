/*
 * Declares a top-level analytics label for the first load.
 */
package com.symetia.myworkplace.telemetry

val firstLoad: String = "First Load"
