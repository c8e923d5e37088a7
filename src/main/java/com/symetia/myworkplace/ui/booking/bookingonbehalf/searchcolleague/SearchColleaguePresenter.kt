/*
 * Runs a colleague search screen. It trims the typed text, and once the text is long enough it
 * runs a user search on an IO thread and passes the results to the injected observer, which
 * onCreate links to this presenter. Call onCreate first, because every other method that touches
 * the view reads the lateinit view field. Before results are shown, any entry whose email matches
 * the booking flow model's user is removed and the list is capped. Choosing a result stores it in
 * the shared booking flow model and then moves on to the colleague details.
 */
package com.symetia.myworkplace.ui.booking.bookingonbehalf.searchcolleague

import com.symetia.myworkplace.data.api.model.response.UserDetails
import com.symetia.myworkplace.domain.model.AppConstants
import com.symetia.myworkplace.domain.model.CurrentBookingFlowModel
import com.symetia.myworkplace.domain.usecase.BookingInformation
import com.symetia.myworkplace.telemetry.AppAnalytics
import com.symetia.myworkplace.telemetry.Category
import com.symetia.myworkplace.telemetry.Property
import com.symetia.myworkplace.telemetry.Value

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class SearchColleaguePresenter @Inject constructor(
  private val currentBookingFlowModel: CurrentBookingFlowModel,
  private val bookingInformation: BookingInformation,
  private val searchColleagueObserver: SearchColleagueObserver,
  private val appAnalytics: AppAnalytics
) {
  private lateinit var searchColleagueView: SearchColleagueView
  /**
   * Holds the last trimmed query so that setUsersList can pass it along with the results. If
   * results arrive after a newer search has started, they are shown with the newer query.
   */
  private var searchQuery = ""

  fun onCreate(view: SearchColleagueView) {
    searchColleagueView = view
    searchColleagueObserver.setPresenter(this)
  }

  fun selectUser(user: UserDetails, position: Int) {
    appAnalytics.logEvent(Category.search, Property.selectUserFromSearch, user.name)
    // The position is zero-based but is logged one-based, so the first row (0) is logged as "1".
    appAnalytics.logEvent(Category.search, Property.selectedUserPositionInList, (position + 1).toString())
    currentBookingFlowModel.setColleagueDetails(user)
    searchColleagueView.moveToColleagueDetails()
  }

  fun search(query: String) {
    // The text is trimmed before the length check, so "  ab " counts as 2 characters.
    searchQuery = query.trim()
    when {
      // A shorter query, including one that is empty after trimming, sends no request and shows
      // the suggestion view instead.
      searchQuery.length >= AppConstants.MinSearchCharacterRange -> {
        appAnalytics.logEvent(Category.search, Property.countOfCharactersToSearch, searchQuery.length.toString())
        searchColleagueView.showSearchLoading()
        // The search runs on the IO scheduler and its results are delivered on the main thread, so
        // the observer can update the view.
        bookingInformation.searchUsers(searchQuery)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(searchColleagueObserver)
      }
      else -> {
        searchColleagueView.showSearchSuggestion()
      }
    }
  }

  fun setUsersList(users: List<UserDetails>?) {
    // A null list counts as a failed call and goes through setError.
    if (users != null) {
      val filteredList = filterUserList(users)
      // The list can be empty after filtering even when the call returned users, for example when
      // the only match was the booking flow model's own user. That case is logged as no data.
      if (filteredList.isEmpty()) {
        appAnalytics.logEvent(Category.search, Property.apiCalled, Value.noData)
        searchColleagueView.showNoMatchingResults()
      }
      else {
        appAnalytics.logEvent(Category.search, Property.apiCalled, Value.success)
        searchColleagueView.hideMessageView()
        searchColleagueView.updateSearchResult(filteredList, searchQuery)
      }
    }
    else {
      setError()
    }
  }

  fun setError() {
    appAnalytics.logEvent(Category.search, Property.apiCalled, Value.failure)
    searchColleagueView.showSearchError()
  }

  fun clearButtonTapped() {
    appAnalytics.logEvent(Category.search, Property.clearButton, Value.clearButtonTapped)
  }

  /**
   * Filter self from the list and also the list size
   */
  private fun filterUserList(users: List<UserDetails>): List<UserDetails> {
    val filteredList = users.filterNot {
      // The email comparison ignores case.
      it.email.equals(currentBookingFlowModel.userDetails?.email, true)
    }
    // When the list is over the cap, only the first MaxUserSearchResults entries are kept, in
    // their original order.
    if (filteredList.size > AppConstants.MaxUserSearchResults) {
      val reducedList = mutableListOf<UserDetails>()
      var index = 0
      while (reducedList.size < AppConstants.MaxUserSearchResults && index < filteredList.size) {
        reducedList.add(filteredList[index])
        index++
      }
      return reducedList
    }
    return filteredList
  }

  interface SearchColleagueView {
    fun updateSearchResult(users: List<UserDetails>, searchQuery: String = "")
    fun moveToColleagueDetails()
    fun showSearchError()
    fun showSearchSuggestion()
    fun showSearchLoading()
    fun hideMessageView()
    fun showNoMatchingResults()
  }
}
