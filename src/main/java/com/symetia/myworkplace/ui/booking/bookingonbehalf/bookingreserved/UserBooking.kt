/*
 * Pairs a person's name with a text description of their booking.
 */
package com.symetia.myworkplace.ui.booking.bookingonbehalf.bookingreserved

class UserBooking(val name: String, val booking: String)
