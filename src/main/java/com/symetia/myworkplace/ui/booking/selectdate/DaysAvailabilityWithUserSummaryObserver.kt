/*
 * Forwards the combined availability-and-users-summary result to the select-date presenter, and
 * reports stream errors to it.
 */
package com.symetia.myworkplace.ui.booking.selectdate

import com.symetia.myworkplace.ui.core.observer.DataObserver

import javax.inject.Inject

class DaysAvailabilityWithUserSummaryObserver @Inject constructor()  : DataObserver<DaysAvailabilityWithUserSummary>() {

    /**
     * Must be set through setPresenter before the first event; otherwise accessing this lateinit
     * field throws.
     */
    lateinit var selectDatePresenter: SelectDatePresenter

    fun setPresenter(presenter: SelectDatePresenter){
        selectDatePresenter = presenter
    }

    override fun onNext(t: DaysAvailabilityWithUserSummary) {
        selectDatePresenter.setUsersAvailabilityDetails(t)
    }

    override fun onError(e: Throwable) {
        selectDatePresenter.setError()
    }
}
