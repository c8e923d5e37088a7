/*
 * Passes each MainDataModel from the stream to the presenter, and on error passes an empty model
 * instead. setPresenter must be called before the first event, since reading the unset lateinit
 * presenter throws.
 */
package com.symetia.myworkplace.ui.main

import com.symetia.myworkplace.ui.core.observer.DataObserver
import javax.inject.Inject

class MainDataObserver @Inject constructor()
    : DataObserver<MainDataModel>() {

    private lateinit var mainPresenter: MainPresenter

    fun setPresenter(presenter: MainPresenter) {
        this.mainPresenter = presenter
    }

    override fun onNext(t: MainDataModel) {
        mainPresenter.setMainData(t)
    }

    override fun onError(e: Throwable) {
        mainPresenter.setMainData(MainDataModel())
    }
}
