/*
 * Receives floor-list API results as a DataObserver and keeps the presenter passed to
 * setPresenter.
 */
package com.symetia.myworkplace.ui.booking.selectfloor

import com.symetia.myworkplace.data.api.model.ApiResult
import com.symetia.myworkplace.data.api.model.response.Floor
import com.symetia.myworkplace.ui.core.observer.DataObserver

import javax.inject.Inject

class SelectFloorObserver @Inject constructor() :
    DataObserver<ApiResult<List<Floor>>>() {

    /**
     * Lateinit, so reading it before setPresenter runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var selectFloorPresenter: SelectFloorPresenter

    override fun onNext(t: ApiResult<List<Floor>>) {

    }

    override fun onError(e: Throwable) {

    }

    fun setPresenter(presenter: SelectFloorPresenter) {
        selectFloorPresenter = presenter
    }

}
