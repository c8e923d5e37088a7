/*
 * Wraps a list of BookingOption entries; BookingObject holds one as its nullable
 * bookOnBehalfOptions.
 */
package com.symetia.myworkplace.data.api.model.response

data class BookingBehalfOptions(
    val bookingOptions: List<BookingOption>
)
