/*
 * Passes the result of the app-version request on to the LoginPresenter. A value goes to
 * checkVersionCompatibility and an error goes to setVersionError. setPresenter, called from
 * LoginPresenter.onCreate, must run before either arrives.
 */
package com.symetia.myworkplace.ui.login

import com.symetia.myworkplace.data.api.model.ApiResult
import com.symetia.myworkplace.data.api.model.response.AppVersionResponse
import com.symetia.myworkplace.ui.core.observer.DataObserver

import javax.inject.Inject

class VersionCheckObserver @Inject constructor() :
    DataObserver<ApiResult<AppVersionResponse>>() {

    private lateinit var loginPresenter: LoginPresenter

    fun setPresenter(presenter: LoginPresenter) {
        this.loginPresenter = presenter
    }

    override fun onNext(t: ApiResult<AppVersionResponse>) {
        loginPresenter.checkVersionCompatibility(t)
    }

    override fun onError(e: Throwable) {
        loginPresenter.setVersionError()
    }
}
