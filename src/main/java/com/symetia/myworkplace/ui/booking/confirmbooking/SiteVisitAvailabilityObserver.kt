/*
 * Forwards each site-visit availability result to a ConfirmBookingPresenter through
 * setSiteVisitResourceAvailability. An error is not passed on as an exception; it becomes an
 * ApiResult built from null and true. setPresenter must run before any result or error arrives.
 */
package com.symetia.myworkplace.ui.booking.confirmbooking

import com.symetia.myworkplace.data.api.model.ApiResult
import com.symetia.myworkplace.data.api.model.response.BookResourceAvailability
import com.symetia.myworkplace.ui.core.observer.DataObserver
import javax.inject.Inject

class SiteVisitAvailabilityObserver @Inject constructor() :
    DataObserver<ApiResult<BookResourceAvailability>>() {

    /**
     * Being lateinit, this throws if onNext or onError runs before setPresenter.
     */
    private lateinit var confirmBookingPresenter: ConfirmBookingPresenter


    fun setPresenter(presenter: ConfirmBookingPresenter) {
        this.confirmBookingPresenter = presenter
    }

    override fun onNext(t: ApiResult<BookResourceAvailability>) {
        confirmBookingPresenter.setSiteVisitResourceAvailability(t)
    }

    override fun onError(e: Throwable) {
        confirmBookingPresenter.setSiteVisitResourceAvailability(
            ApiResult(
                null,
                true
            )
        )
    }
}
