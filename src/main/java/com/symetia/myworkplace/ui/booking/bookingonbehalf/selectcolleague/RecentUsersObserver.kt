/*
 * Forwards results of a recent-users request to the SelectColleaguePresenter: the data on success,
 * and a call to its error handler on failure. setPresenter must be called before any result
 * arrives, because the presenter field is lateinit.
 */
package com.symetia.myworkplace.ui.booking.bookingonbehalf.selectcolleague

import com.symetia.myworkplace.data.api.model.ApiResult
import com.symetia.myworkplace.data.api.model.response.UsersSummary
import com.symetia.myworkplace.ui.core.observer.DataObserver

import javax.inject.Inject

class RecentUsersObserver @Inject constructor() : DataObserver<ApiResult<UsersSummary>>() {
    private lateinit var selectColleaguePresenter: SelectColleaguePresenter

    fun setPresenter(presenter: SelectColleaguePresenter) {
        selectColleaguePresenter = presenter
    }

    override fun onNext(t: ApiResult<UsersSummary>) {
        selectColleaguePresenter.setRecentlyBookedUsersList(t.data)
    }

    override fun onError(e: Throwable) {
        selectColleaguePresenter.setErrorGettingRecentlyBookedUsers()
    }
}
