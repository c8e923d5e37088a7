/*
 * Passes each emitted SelectLocationModel to the presenter's setData, and passes a new default
 * model on error. setPresenter must run before anything is emitted, or the lateinit field throws.
 */
package com.symetia.myworkplace.ui.booking.selectlocation

import com.symetia.myworkplace.ui.core.observer.DataObserver
import javax.inject.Inject

class SelectLocationObserver @Inject constructor() : DataObserver<SelectLocationModel>() {

    private lateinit var selectLocationPresenter: SelectLocationPresenter

    fun setPresenter(presenter: SelectLocationPresenter) {
        this.selectLocationPresenter = presenter
    }

    override fun onNext(t: SelectLocationModel) {
        selectLocationPresenter.setData(t)
    }

    override fun onError(e: Throwable) {
        selectLocationPresenter.setData(SelectLocationModel())
    }
}
