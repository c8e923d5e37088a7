/*
 * Forwards the result of a booking cancellation to ViewBookingPresenter. Each emitted ApiResult
 * goes to setCancelResult, and a stream error goes to setErrorOnCancel. setPresenter must be
 * called before any event arrives, or the lateinit field throws.
 */
package com.symetia.myworkplace.ui.booking.viewbooking

import com.symetia.myworkplace.data.api.model.ApiResult
import com.symetia.myworkplace.data.api.model.response.Appointment
import com.symetia.myworkplace.ui.core.observer.DataObserver

import javax.inject.Inject

class CancelBookingObserver @Inject constructor() : DataObserver<ApiResult<Appointment>>() {

    lateinit var viewBookingPresenter: ViewBookingPresenter

    fun setPresenter(presenter: ViewBookingPresenter) {
        viewBookingPresenter = presenter
    }

    override fun onNext(t: ApiResult<Appointment>) = viewBookingPresenter.setCancelResult(t)

    override fun onError(e: Throwable) = viewBookingPresenter.setErrorOnCancel()
}
