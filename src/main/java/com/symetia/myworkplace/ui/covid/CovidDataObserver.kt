/*
 * Passes each result's data to the presenter, and passes null on error. setPresenter must be
 * called before any event arrives, because reading the unset lateinit field throws.
 */
package com.symetia.myworkplace.ui.covid

import com.symetia.myworkplace.data.api.model.ApiResult
import com.symetia.myworkplace.ui.core.observer.DataObserver

import javax.inject.Inject

class CovidDataObserver @Inject constructor() : DataObserver<ApiResult<String>>() {
    private lateinit var covidDeclarationPresenter: CovidDeclarationPresenter

    fun setPresenter(presenter: CovidDeclarationPresenter) {
        this.covidDeclarationPresenter = presenter
    }

    override fun onNext(t: ApiResult<String>) {
        covidDeclarationPresenter.setCovidData(t.data)
    }

    override fun onError(e: Throwable) {
        covidDeclarationPresenter.setCovidData(null)
    }
}
