/*
 * Pairs a list of BookingOption entries with a BookingBehalfOptions that may be null.
 */
package com.symetia.myworkplace.data.api.model.response

data class BookingObject(
    val bookingOptions: List<BookingOption>,
    val bookOnBehalfOptions: BookingBehalfOptions?
)
