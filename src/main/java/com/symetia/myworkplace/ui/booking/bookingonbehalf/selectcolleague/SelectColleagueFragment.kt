/*
 * Hosts the colleague-selection screen: a list of recent colleagues plus a search field. The
 * injected SelectColleaguePresenter gets this fragment as its view in onCreate and again in
 * onViewCreated. After the title is set and the list is built, recent users are requested, and
 * results come back through the view methods. A tapped row goes to selectColleague, and
 * moveToColleagueDetails navigates to the confirm-details screen. showBusy and hideBusy map to the
 * base fragment's overlay.
 */
package com.symetia.myworkplace.ui.booking.bookingonbehalf.selectcolleague

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.symetia.myworkplace.R
import com.symetia.myworkplace.data.api.model.response.UserDetails
import com.symetia.myworkplace.injection.component.FragmentComponent
import com.symetia.myworkplace.ui.core.BaseFragment
import com.symetia.myworkplace.ui.core.MarginItemDecoration

import javax.inject.Inject

class SelectColleagueFragment : BaseFragment(), SelectColleaguePresenter.SelectColleagueView {

    @Inject
    lateinit var selectColleaguePresenter: SelectColleaguePresenter

    /**
     * Created in initialiseUI; updateRecentSearchList's delayed callback uses it, so the list must
     * be built before recent users are requested.
     */
    lateinit var selectColleagueAdapter: RecentColleagueAdapter

    override fun onInject(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectColleaguePresenter.onCreate(this)

    }

    override fun onDestroy() {
        selectColleaguePresenter.onDestroy()
        super.onDestroy()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_select_colleague, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val titleText: TextView = requireView().findViewById(R.id.titleText)
        titleText.setText(selectColleaguePresenter.getTitleId())

        selectColleaguePresenter.onCreate(this)

        //Setting Accessibility text Heading
        val headingText: TextView = requireView().findViewById(R.id.headingText)
        setHeadingAccessibilityText(headingText.text.toString())

        // initialiseUI must come before getRecentUsers, because updateRecentSearchList uses the
        // adapter created there.
        initialiseUI()
        selectColleaguePresenter.getRecentUsers()
    }

    private fun initialiseUI() {
        // Starts empty; rows arrive later through setColleagues, and a tap hands the chosen user
        // to the presenter.
        selectColleagueAdapter = RecentColleagueAdapter(
                requireContext(),
                listOf<UserDetails>()
        ) {selectColleaguePresenter.selectColleague(it)}
        val colleagueListView = requireView().findViewById<RecyclerView>(R.id.colleagueList)
        val linearLayoutManager = LinearLayoutManager(requireContext())
        val spacing = colleagueListView.resources.getDimensionPixelSize(R.dimen.margin_very_small)
        colleagueListView.addItemDecoration(MarginItemDecoration(spacing))
        // Tells RecyclerView that adapter changes won't change its own size, so it can skip a full
        // relayout when setColleagues swaps the list.
        colleagueListView.setHasFixedSize(true)
        colleagueListView.layoutManager = linearLayoutManager
        colleagueListView.adapter = selectColleagueAdapter

        val searchView: TextView = requireView().findViewById(R.id.searchView)
        // Tapping the search field opens the search screen rather than searching here.
        searchView.setOnClickListener {
            val action = SelectColleagueFragmentDirections.actionSelectColleagueFragmentToSearchColleagueFragment()
            findNavController().navigate(action)
        }
    }

    override fun updateRecentSearchList(users: List<UserDetails>) {
        val recentSearch: ConstraintLayout = requireView().findViewById(R.id.recentSearch)
        recentSearch.visibility = View.VISIBLE
        // The container becomes visible at once, while the rows are swapped in on the main thread
        // about 100 ms later.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            selectColleagueAdapter.setColleagues(users)
        }, 100)
    }

    override fun moveToColleagueDetails() {
        val action = SelectColleagueFragmentDirections.actionSelectColleagueFragmentToConfirmColleagueDetails()
        findNavController().navigate(action)
    }

    override fun hideRecentSearches() {
        val recentSearch: ConstraintLayout = requireView().findViewById(R.id.recentSearch)
        // GONE also frees the container's layout space, unlike INVISIBLE.
        recentSearch.visibility = View.GONE
    }

    override fun showBusy() {
        showOverlay()
    }

    override fun hideBusy() {
       hideOverlay()
    }
}
