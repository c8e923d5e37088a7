/*
 * Declares one Retrofit GET that fetches the booking options as a BookingObject.
 */
package com.symetia.myworkplace.data.api.service

import com.symetia.myworkplace.data.api.model.response.BookingObject
import retrofit2.Call
import retrofit2.http.GET

interface BookingOptionsService {
    @GET("api/Me/booking-options")
    fun getBookingOptions() : Call<BookingObject>
}
