/*
 * Pairs the days-availability result with the appointments result so both reach the observer as
 * one emitted value.
 */
package com.symetia.myworkplace.ui.booking.selectdate

import com.symetia.myworkplace.data.api.model.ApiResult
import com.symetia.myworkplace.data.api.model.response.Appointment
import com.symetia.myworkplace.data.api.model.response.DaysAvailability

data class DaysAvailabilityWithAppointments(val availability: ApiResult<DaysAvailability>,
                                            val appointments: ApiResult<List<Appointment>>)
