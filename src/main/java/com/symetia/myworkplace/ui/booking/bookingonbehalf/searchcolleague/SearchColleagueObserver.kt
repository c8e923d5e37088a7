/*
 * Receives the result of a colleague search and forwards it to SearchColleaguePresenter. A result
 * goes to setUsersList, and an error goes to setError.
 */
package com.symetia.myworkplace.ui.booking.bookingonbehalf.searchcolleague

import com.symetia.myworkplace.data.api.model.ApiResult
import com.symetia.myworkplace.data.api.model.response.UsersSummary
import com.symetia.myworkplace.ui.core.observer.DataObserver
import javax.inject.Inject

class SearchColleagueObserver @Inject constructor() : DataObserver<ApiResult<UsersSummary>>() {
    private lateinit var searchColleaguePresenter: SearchColleaguePresenter

    /**
     * Must be called before any result arrives, because the presenter is a lateinit field.
     */
    fun setPresenter(presenter: SearchColleaguePresenter) {
        searchColleaguePresenter = presenter
    }

    override fun onNext(t: ApiResult<UsersSummary>) {
        // When the result carries no data, null is passed on rather than an empty list.
        searchColleaguePresenter.setUsersList(t.data?.users)
    }

    override fun onError(e: Throwable) {
        searchColleaguePresenter.setError()
    }
}
