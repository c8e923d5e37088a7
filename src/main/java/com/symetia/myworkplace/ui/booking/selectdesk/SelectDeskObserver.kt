/*
 * Relays the floor availability stream to the presenter. Each emitted result passes straight
 * through, and any error becomes a result with null data, which the presenter reports as an API
 * failure. setPresenter must be called before events arrive.
 */
package com.symetia.myworkplace.ui.booking.selectdesk

import com.symetia.myworkplace.data.api.model.ApiResult
import com.symetia.myworkplace.data.api.model.response.FloorAvailability
import com.symetia.myworkplace.ui.core.observer.DataObserver

import javax.inject.Inject

class SelectDeskObserver @Inject constructor() : DataObserver<ApiResult<FloorAvailability>>() {

    private lateinit var selectDeskPresenter: SelectDeskPresenter

    fun setPresenter(presenter: SelectDeskPresenter) {
        selectDeskPresenter = presenter
    }

    override fun onNext(t: ApiResult<FloorAvailability>) {
        selectDeskPresenter.setDeskResult(t)
    }

    override fun onError(e: Throwable) {
        selectDeskPresenter.setDeskResult(ApiResult(null, true))
    }
}
