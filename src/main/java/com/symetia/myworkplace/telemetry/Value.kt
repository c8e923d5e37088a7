/*
 * Gathers analytics value labels as string properties of one singleton. They cover outcomes of
 * page loads, bookings, floors, features and version checks.
 */
package com.symetia.myworkplace.telemetry

object Value {
    val pageLoaded = "Page Loaded"
    val success = "Success"
    val failed = "Failed"
    val viewBookingDetails = "View booking details"
    val homeOffice = "Home office"
    val pastLocation = "Past location"
    val otherLocation = "Other location"
    val bookingSuccess = "Booking success"
    /**
     * The three booking failure labels share one prefix and differ only by cause.
     */
    val bookingFailedApi = "Booking failed - API error"
    val bookingFailedDuplicate = "Booking failed - resource already booked"
    val bookingFailedNoDesks = "Booking failed - no desks returned"
    val floorsSuccess = "Floors success"
    val floorsFailedApi = "Floors Failed - API error"
    /**
     * This label and featureDeselected both end with a trailing space, unlike every other label.
     */
    val featureSelected = "Feature selected "
    val featureDeselected = "Feature deselected "
    val failure = "Failure"
    val noData = "No data"
    val compatible = "Compatible"
    val updateRequired = "Update Required"
    val clearButtonTapped = "Clear button tapped"
}
