/*
 * Passes the outcome of the locations fetch to the presenter. Each emitted ApiResult goes to
 * updateLocations, and any stream error goes to setError. setPresenter must be called before the
 * stream emits, because the presenter field is lateinit.
 */
package com.symetia.myworkplace.ui.booking

import com.symetia.myworkplace.data.api.model.ApiResult
import com.symetia.myworkplace.data.api.model.response.Building
import com.symetia.myworkplace.ui.core.observer.DataObserver

import javax.inject.Inject

class CustomerLocationsObserver @Inject constructor() : DataObserver<ApiResult<List<Building>>>() {
    private lateinit var chooseLocationPresenter: ChooseLocationPresenter

    override fun onNext(t: ApiResult<List<Building>>) {
        chooseLocationPresenter.updateLocations(t)
    }

    override fun onError(e: Throwable) {
        chooseLocationPresenter.setError()
    }

    fun setPresenter(presenter: ChooseLocationPresenter) {
        chooseLocationPresenter = presenter
    }
}
