/*
 * Pairs one appointments result with one days-availability result as an RxJava BiFunction, so an
 * operator such as zip can merge both into one DaysAvailabilityWithAppointments without inspecting
 * either.
 */
package com.symetia.myworkplace.ui.booking.selectdate

import com.symetia.myworkplace.data.api.model.ApiResult
import com.symetia.myworkplace.data.api.model.response.Appointment
import com.symetia.myworkplace.data.api.model.response.DaysAvailability

import io.reactivex.functions.BiFunction

class DaysAvailabilityWithAppointmentsZipper :
    BiFunction<ApiResult<List<Appointment>>, ApiResult<DaysAvailability>, DaysAvailabilityWithAppointments> {

    override fun apply(first: ApiResult<List<Appointment>>, second: ApiResult<DaysAvailability>): DaysAvailabilityWithAppointments {
        // The constructor takes availability first and appointments second, the reverse of apply's
        // parameters, so the swap here must stay.
        return DaysAvailabilityWithAppointments(second, first)
    }
}
