/*
 * Searches colleagues as the user types and shows the matches in a list; tapping a match hands it
 * to the presenter. Text changes are debounced on a main-looper Handler, so only the last edit
 * within AppConstants.SearchDebounceTime triggers presenter.search(). The presenter answers
 * through the SearchColleagueView callbacks: updateSearchResult fills the list, and the message
 * helpers swap it for a single message text. users always mirrors what the adapter shows, so a
 * tapped user can be reported with its position.
 */
package com.symetia.myworkplace.ui.booking.bookingonbehalf.searchcolleague

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.symetia.myworkplace.R
import com.symetia.myworkplace.data.api.model.response.UserDetails
import com.symetia.myworkplace.domain.model.AppConstants
import com.symetia.myworkplace.injection.component.FragmentComponent
import com.symetia.myworkplace.ui.booking.bookingonbehalf.selectcolleague.RecentColleagueAdapter
import com.symetia.myworkplace.ui.core.BaseFragment
import javax.inject.Inject

class SearchColleagueFragment : BaseFragment(), SearchColleaguePresenter.SearchColleagueView {

    @Inject
    lateinit var searchColleaguePresenter: SearchColleaguePresenter

    /**
     * The pending debounced search lives on this handler, which is why it is cleared on every edit
     * and in onDestroyView.
     */
    private val searchHandler = Handler(Looper.getMainLooper())
    /**
     * This list is kept equal to the adapter's contents so that indexOf in the click handler gives
     * the row position.
     */
    private var users = listOf<UserDetails>()
    private lateinit var resultsAdapter: RecentColleagueAdapter

    override fun onInject(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        searchColleaguePresenter.onCreate(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_search_colleague, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.titleText).setText(R.string.title_booking_on_behalf)
        setHeadingAccessibilityText(view.findViewById<TextView>(R.id.headingText).text.toString())

        resultsAdapter = RecentColleagueAdapter(requireContext(), users) {
            // indexOf finds the first equal entry in the current list. Duplicates therefore report
            // the first matching position.
            searchColleaguePresenter.selectUser(it, users.indexOf(it))
        }
        view.findViewById<RecyclerView>(R.id.colleagueList).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = resultsAdapter
        }

        val searchInput = view.findViewById<EditText>(R.id.searchInput)
        searchInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {
                // Drops any search still waiting. For example, typing "a" then "ab" inside the
                // debounce window cancels the "a" search, so only "ab" is searched.
                searchHandler.removeCallbacksAndMessages(null)
                // text.toString() is evaluated when the runnable fires, so it reads the field's
                // content at that moment, not at the time of this edit.
                searchHandler.postDelayed({ searchColleaguePresenter.search(text.toString()) },
                    AppConstants.SearchDebounceTime)
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        view.findViewById<View>(R.id.clearButton).setOnClickListener {
            searchColleaguePresenter.clearButtonTapped()
            // Clearing the field fires afterTextChanged, which schedules a debounced search for
            // the empty string.
            searchInput.text.clear()
        }
        // Shows the suggestion text before any query, which also empties the list.
        showSearchSuggestion()
    }

    override fun onDestroyView() {
        // Cancels a queued search so it cannot run presenter.search() after this view is gone,
        // where the requireView() calls in the callbacks would throw.
        searchHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun updateSearchResult(users: List<UserDetails>, searchQuery: String) {
        this.users = users
        // The adapter receives the same list that users now holds, keeping the click positions
        // consistent.
        resultsAdapter.setColleagues(users)
    }

    override fun moveToColleagueDetails() {
        findNavController().navigate(R.id.action_searchColleagueFragment_to_confirmColleagueDetails)
    }

    override fun showSearchError() = showMessage(R.string.error_search_colleague)

    override fun showSearchSuggestion() = showMessage(R.string.search_colleague_suggestion)

    override fun showNoMatchingResults() = showMessage(R.string.no_matching_colleagues)

    /**
     * Only the progress bar is shown here; any message text stays as it was until hideMessageView
     * or showMessage runs.
     */
    override fun showSearchLoading() {
        requireView().findViewById<View>(R.id.progressBar).visibility = View.VISIBLE
    }

    override fun hideMessageView() {
        requireView().findViewById<View>(R.id.progressBar).visibility = View.GONE
        requireView().findViewById<View>(R.id.messageText).visibility = View.GONE
    }

    /**
     * Empties the results before showing the message, so stale matches never appear next to an
     * error, suggestion or no-match text.
     */
    private fun showMessage(messageId: Int) {
        updateSearchResult(emptyList(), "")
        requireView().findViewById<View>(R.id.progressBar).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.messageText).apply {
            setText(messageId)
            visibility = View.VISIBLE
        }
    }
}
