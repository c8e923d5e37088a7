/*
 * Passes the result of a car availability check to ConfirmBookingPresenter. A stream error is
 * turned into ApiResult(null, true), so success and failure reach the same method.
 */
package com.symetia.myworkplace.ui.booking.confirmbooking

import com.symetia.myworkplace.data.api.model.ApiResult
import com.symetia.myworkplace.data.api.model.response.BookResourceAvailability
import com.symetia.myworkplace.ui.core.observer.DataObserver
import javax.inject.Inject

class CarAvailabilityObserver @Inject constructor() :
    DataObserver<ApiResult<BookResourceAvailability>>() {

    /**
     * Lateinit, so setPresenter must be called before any event arrives.
     */
    private lateinit var confirmBookingPresenter: ConfirmBookingPresenter

    fun setPresenter(confirmBookingPresenter: ConfirmBookingPresenter) {
        this.confirmBookingPresenter = confirmBookingPresenter
    }

    override fun onNext(apiResult: ApiResult<BookResourceAvailability>) {
        confirmBookingPresenter.setCarResourceAvailability(apiResult)
    }

    override fun onError(e: Throwable) {
        confirmBookingPresenter.setCarResourceAvailability(ApiResult(null, true))
    }
}
