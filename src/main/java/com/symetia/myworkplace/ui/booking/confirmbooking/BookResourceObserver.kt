/*
 * Passes the outcome of a booking request to ConfirmBookingPresenter. A stream error becomes
 * ApiResult(null, true), so the presenter handles a single result type either way.
 */
package com.symetia.myworkplace.ui.booking.confirmbooking

import com.symetia.myworkplace.data.api.model.ApiResult
import com.symetia.myworkplace.data.api.model.response.BookingResourceResponse
import com.symetia.myworkplace.ui.core.observer.DataObserver
import javax.inject.Inject

class BookResourceObserver @Inject constructor() :
    DataObserver<ApiResult<BookingResourceResponse>>() {

    /**
     * Lateinit, so setPresenter must be called before any event arrives.
     */
    private lateinit var confirmBookingPresenter: ConfirmBookingPresenter

    fun setPresenter(confirmBookingPresenter: ConfirmBookingPresenter) {
        this.confirmBookingPresenter = confirmBookingPresenter
    }

    override fun onNext(apiResult: ApiResult<BookingResourceResponse>) {
        confirmBookingPresenter.setBookResourceResult(apiResult)
    }

    override fun onError(e: Throwable) {
        confirmBookingPresenter.setBookResourceResult(ApiResult(null, true))
    }
}
