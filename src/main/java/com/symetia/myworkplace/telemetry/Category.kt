/*
 * Gathers analytics category labels as string properties of one singleton object, so all code
 * shares one spelling of each label.
 */
package com.symetia.myworkplace.telemetry

object Category {
    val home = "Home Screen"
    val authentication = "Authentication"
    val networkError = "Network Error"
    val covidDeclaration = "COVID Declaration"
    val deskBooking = "Desk Booking"
    val chooseLocation = "Choose Location"
    val selectDesk = "Select Desk"
    val selectFloor = "Select Floor"
    val selectDate = "Select Date"
    val confirmBooking = "Confirm Booking"
    val dateSelection = "Date Selection"
    val selectFeature = "Select Feature"
    /**
     * This is the only label in sentence case.
     */
    val userAccount = "User account"
    /**
     * The property name differs from its label text.
     */
    val search = "Search User"
    val versionCheck = "Version Check"
}
