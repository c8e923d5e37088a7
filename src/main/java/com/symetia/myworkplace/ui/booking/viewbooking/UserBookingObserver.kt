/*
 * Forwards a loaded appointment to ViewBookingPresenter. Each emitted ApiResult goes to
 * setAppointmentInfo, and a stream error goes to setAppointmentInfoError. setPresenter must be
 * called before any event arrives, or accessing the lateinit field throws.
 */
package com.symetia.myworkplace.ui.booking.viewbooking

import com.symetia.myworkplace.data.api.model.ApiResult
import com.symetia.myworkplace.data.api.model.response.Appointment
import com.symetia.myworkplace.ui.core.observer.DataObserver

import javax.inject.Inject

class UserBookingObserver @Inject constructor() : DataObserver<ApiResult<Appointment>>() {

    lateinit var viewBookingPresenter: ViewBookingPresenter

    fun setPresenter(presenter: ViewBookingPresenter) {
        this.viewBookingPresenter = presenter
    }

    override fun onNext(t: ApiResult<Appointment>) = viewBookingPresenter.setAppointmentInfo(t)

    override fun onError(e: Throwable) = viewBookingPresenter.setAppointmentInfoError()
}
