package com.symetia.myworkplace.ui.booking.selectfloor

import com.symetia.myworkplace.data.api.model.ApiResult
import com.symetia.myworkplace.data.api.model.response.BuildingAvailability
import com.symetia.myworkplace.ui.core.observer.DataObserver

import javax.inject.Inject

/**
 * This class receives building availability information and sets it in the corresponding presenter;
 * errors are passed on as an error result.
 */
class SelectFloorAvailabilityObserver @Inject constructor(): DataObserver<ApiResult<BuildingAvailability>>(){

    /**
     * Must be set through setPresenter before the observer receives any event.
     */
    private lateinit var selectFloorPresenter: SelectFloorPresenter

    fun setPresenter(presenter: SelectFloorPresenter){
        this.selectFloorPresenter = presenter
    }

    override fun onNext(t: ApiResult<BuildingAvailability>) {
        selectFloorPresenter.setFloorAvailability(t)
    }

    override fun onError(e: Throwable) {
        // A stream failure becomes an error result with no data, handled like a failed response.
        selectFloorPresenter.setFloorAvailability(ApiResult(null ,true))
    }
}
