/*
 * Carries the main screen's appointments, booking options and user. All three are nullable and
 * start as null.
 */
package com.symetia.myworkplace.ui.main

import com.symetia.myworkplace.data.api.model.response.Appointment
import com.symetia.myworkplace.data.api.model.response.BookingObject
import com.symetia.myworkplace.data.api.model.response.User

class MainDataModel {
    var appointments: List<Appointment>? = null
    var appBookingOptions: BookingObject? = null
    var user: User? = null
}
