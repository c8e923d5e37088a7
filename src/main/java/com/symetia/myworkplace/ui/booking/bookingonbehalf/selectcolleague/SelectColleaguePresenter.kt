/*
 * Drives the screen for choosing a colleague to book for. It loads recently booked users on an IO
 * thread and, back on the main thread, either shows them or hides the recent-searches section. It
 * stores the chosen colleague in the shared booking flow model and then asks the view to move on.
 * onCreate must run first: it sets the lateinit view and hands this presenter to the observer.
 * onDestroy disposes the pending request.
 */
package com.symetia.myworkplace.ui.booking.bookingonbehalf.selectcolleague

import com.symetia.myworkplace.data.api.model.response.UserDetails
import com.symetia.myworkplace.data.api.model.response.UsersSummary
import com.symetia.myworkplace.domain.model.CurrentBookingFlowModel
import com.symetia.myworkplace.domain.usecase.BookingInformation
import com.symetia.myworkplace.telemetry.AppAnalytics
import com.symetia.myworkplace.util.extension.unsubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SelectColleaguePresenter @Inject constructor(
    private val currentBookingFlowModel: CurrentBookingFlowModel,
    private val recentUsersObserver: RecentUsersObserver,
    private val bookingInformation: BookingInformation,
    private val appAnalytics: AppAnalytics
) {
    /**
     * Set only in onCreate, so calling getRecentUsers or any result method before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var selectColleagueView: SelectColleagueView
    /**
     * Captured through doOnSubscribe so that onDestroy can cancel an in-flight request; it stays
     * null until getRecentUsers has subscribed.
     */
    private var recentUsersSubscription: Disposable? = null

    interface SelectColleagueView {
        fun showBusy()
        fun hideBusy()
        fun updateRecentSearchList(recentUsers: List<UserDetails>)
        fun hideRecentSearches()
        fun moveToColleagueDetails()
    }

    fun onCreate(selectColleagueView: SelectColleagueView) {
        recentUsersObserver.setPresenter(this)
        this.selectColleagueView = selectColleagueView
    }

    fun onDestroy() {
        recentUsersSubscription.unsubscribe()
    }

    fun getTitleId(): Int {
        return currentBookingFlowModel.titleId
    }

    fun getRecentUsers() {
        selectColleagueView.showBusy()
        // The work is subscribed on Schedulers.io() but observed on the Android main thread, so
        // the observer's view updates run on the UI thread.
        bookingInformation.getRecentlyBookedUsers()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { recentUsersSubscription = it }
            .subscribe(recentUsersObserver)
    }

    /**
     * A null summary goes to the error path, and a null or empty user list hides the section. In
     * all three cases the busy indicator is hidden afterwards.
     */
    fun setRecentlyBookedUsersList(usersSummary: UsersSummary?) {
        if (usersSummary != null) {
            if (usersSummary.users.isNullOrEmpty()) {
                selectColleagueView.hideRecentSearches()
            } else {
                selectColleagueView.updateRecentSearchList(usersSummary.users)
            }
        } else {
            setErrorGettingRecentlyBookedUsers()
        }
        selectColleagueView.hideBusy()
    }

    /**
     * Hides only the recent list; the busy indicator is not touched here.
     */
    fun setErrorGettingRecentlyBookedUsers() {
        selectColleagueView.hideRecentSearches()
    }

    fun selectColleague(userDetails: UserDetails) {
        // The colleague is written to the flow model before navigation, so it is already set when
        // the view moves on.
        currentBookingFlowModel.setColleagueDetails(userDetails)
        selectColleagueView.moveToColleagueDetails()
    }
}
