package com.symetia.myworkplace.ui.booking.selectdate

import com.symetia.myworkplace.data.api.model.ApiResult

import io.reactivex.functions.BiFunction

class SelectDatePresenterGetAvailableDaysInlinedZipClosure<T1, T2, R> : BiFunction<T1, T2, R> {

    override fun apply(first: T1, second: T2): R {
        second as ApiResult<SelectDateResponse>
        first as ApiResult<UpcomingAppointmentsResponse>
        return DaysAvailabilityWithAppointments(second, first) as R
    }
}
