/*
 * Forwards the combined availability-and-appointments result to the select-date presenter, and
 * reports any stream error to it.
 */
package com.symetia.myworkplace.ui.booking.selectdate

import com.symetia.myworkplace.ui.core.observer.DataObserver

import javax.inject.Inject

class DaysAvailabilityObserver @Inject constructor()  : DataObserver<DaysAvailabilityWithAppointments>() {

    /**
     * setPresenter must run before any event arrives; otherwise accessing this lateinit field
     * throws.
     */
    lateinit var selectDatePresenter: SelectDatePresenter

    fun setPresenter(presenter: SelectDatePresenter){
        selectDatePresenter = presenter
    }

    override fun onNext(t: DaysAvailabilityWithAppointments) {
        selectDatePresenter.setDaysAvailability(t)
    }

    override fun onError(e: Throwable) {
        selectDatePresenter.setError()
    }
}
