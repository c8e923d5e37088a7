/*
 * Runs the location step of a booking: it shows the user's home office, a list of past buildings
 * and an entry for choosing another location. The fragment passes itself to the presenter in
 * onCreate and releases it in onDestroy. Once the view exists it asks for the locations, and the
 * overridden view methods then show or hide each section and its error text. The home office found
 * by updateUserHomeLocation is kept so updatePastLocations can leave it out of the past list. That
 * filter only works if the home location arrives before the past locations. Both values are also
 * sent as arguments to the choose-location screen.
 */
package com.symetia.myworkplace.ui.booking.selectlocation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.symetia.myworkplace.R
import com.symetia.myworkplace.data.api.model.response.Building
import com.symetia.myworkplace.data.api.model.response.User
import com.symetia.myworkplace.domain.model.BookingType
import com.symetia.myworkplace.injection.component.FragmentComponent
import com.symetia.myworkplace.ui.booking.LocationsAdapter
import com.symetia.myworkplace.ui.core.BaseFragment
import com.symetia.myworkplace.ui.core.MarginItemDecoration
import javax.inject.Inject

class SelectLocationFragment : BaseFragment(), SelectLocationPresenter.SelectLocationView {

    /**
     * Set by component.inject in onInject; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var selectLocationPresenter: SelectLocationPresenter

    /**
     * Stays null until initialiseUI runs, so any adapter update made before the view exists is
     * skipped by the safe calls.
     */
    private var pastLocationsAdapter: LocationsAdapter? = null

    /**
     * Set only when the user has a location. While it is null, no past building is filtered out
     * and the home id passed on navigation is -1.
     */
    private var userHomeOffice: Building? = null

    /**
     * The last filtered past list, used only to build the navigation argument. It becomes an empty
     * id array if no list has arrived yet.
     */
    private var pastSelectedBuildings: List<Building>? = null

    override fun onInject(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers this view before getLocations is first called from onViewCreated.
        selectLocationPresenter.onCreate(this)
        setAddOverlay(false)
    }

    override fun onDestroy() {
        selectLocationPresenter.onDestroy()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_select_location, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialiseUI()
        // Called after initialiseUI so the adapter and views are ready when results come back to
        // this fragment.
        selectLocationPresenter.getLocations()
    }

    private fun initialiseUI() {
        view?.findViewById<View>(R.id.titleView)
            ?.findViewById<TextView>(R.id.titleText)?.setText(
            selectLocationPresenter.getTitleText())
        val titleBooking = view?.findViewById<TextView>(R.id.titleBooking)
        titleBooking?.let {
            // Sets heading for accessibility
            setHeadingAccessibilityText(it.text.toString())
        }
        // Starts with no items; tapping a row passes that building to the presenter's
        // locationSelected.
        pastLocationsAdapter = LocationsAdapter(
            requireContext(),
            emptyList(),
            selectLocationPresenter.appAnalytics,
            true,
            { building ->
                selectLocationPresenter.locationSelected(building)
            }
        )

        view?.findViewById<RecyclerView>(R.id.pastLocationsList)?.apply {
            addItemDecoration(
                MarginItemDecoration(resources.getDimensionPixelSize(R.dimen.common_list_spacing))
            )
            // Lets the RecyclerView skip re-measuring itself when its content changes.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = pastLocationsAdapter
        }

        view?.findViewById<View>(R.id.anotherLocation)?.contentDescription =
            getString(R.string.another_location_button)
        view?.findViewById<View>(R.id.anotherLocation)
            ?.setLocationItem(getString(R.string.choose_another_location))
        view?.findViewById<View>(R.id.anotherLocation)?.setOnClickListener {
            selectLocationPresenter.anotherLocationSelected()
        }
    }

    /**
     * A user with no location hides the home section without showing the home error view, unlike
     * cannotGetHomeLocation.
     */
    override fun updateUserHomeLocation(user: User) {
        val homeLocation = user?.location
        if (homeLocation == null) {
            hideHomeLocation()
        } else {
            // For buildingName "Tower A" and city "Leeds", the row reads "Tower A, Leeds" and its
            // content description reads "Tower A, Leeds button".
            val homeText = "${homeLocation.buildingName}, ${homeLocation.city}"
            userHomeOffice = homeLocation
            view?.findViewById<View>(R.id.homeLocation)?.contentDescription =
                "$homeText button"
            view?.findViewById<View>(R.id.homeLocation)?.setLocationItem(homeText)
            view?.findViewById<View>(R.id.homeLocation)?.setOnClickListener {
                // The click handler captures this building, so a later user update replaces it by
                // setting a new listener.
                selectLocationPresenter.homeLocationSelected(homeLocation)
            }
            view?.findViewById<TextView>(R.id.homeOffice)?.visibility = View.VISIBLE
            view?.findViewById<View>(R.id.homeLocation)?.visibility = View.VISIBLE
            // Clears any error left by an earlier cannotGetHomeLocation.
            view?.findViewById<View>(R.id.errorHomeLocation)?.visibility = View.GONE
        }
    }

    override fun updatePastLocations(buildings: List<Building>) {
        if (buildings == null) {
            cannotGetPastLocations()
        } else {
            // Removes the home office from the list. For past ids [3, 7, 9] and home id 7, the
            // result is [3, 9]; with no home office, nothing is removed.
            val buildingsWithHomeRemoved = buildings.filter {
                it.buildingId != userHomeOffice?.buildingId
            }
            // When the list is empty, the header and list are hidden, but the adapter is still
            // given the empty list below.
            if (buildingsWithHomeRemoved.isEmpty()) {
                view?.findViewById<RecyclerView>(R.id.pastLocationsList)?.visibility = View.GONE
                view?.findViewById<TextView>(R.id.pastLocations)?.visibility = View.GONE
            } else {
                view?.findViewById<RecyclerView>(R.id.pastLocationsList)?.visibility =
                    View.VISIBLE
                view?.findViewById<TextView>(R.id.pastLocations)?.visibility = View.VISIBLE
            }
            pastLocationsAdapter?.setAllBuildings(buildingsWithHomeRemoved)
            pastLocationsAdapter?.setSelectedState(null)
            pastSelectedBuildings = buildingsWithHomeRemoved
            view?.findViewById<View>(R.id.errorPastLocations)?.visibility = View.GONE
        }
    }

    override fun showBusy() {
        showOverlay()
    }

    override fun hideBusy() {
        hideOverlay()
    }

    /**
     * Replaces the home row and its header with the home error view.
     */
    override fun cannotGetHomeLocation() {
        hideHomeLocation()
        view?.findViewById<View>(R.id.errorHomeLocation)?.visibility = View.VISIBLE
    }

    private fun hideHomeLocation() {
        view?.findViewById<TextView>(R.id.homeOffice)?.visibility = View.GONE
        view?.findViewById<View>(R.id.homeLocation)?.visibility = View.GONE
    }

    override fun moveToChooseAnotherLocation(bookingType: BookingType) {
        // For past ids [3, 9] and no home office, this passes pastLocationIds [3, 9] and
        // homeLocationId -1.
        val directions =
            SelectLocationFragmentDirections.actionBookDeskFragmentToChooseLocationFragment(
                pastLocationIds = (pastSelectedBuildings?.map { it.buildingId })?.toIntArray()
                    ?: intArrayOf(),
                homeLocationId = userHomeOffice?.buildingId ?: -1
            )
        findNavController().navigate(directions)
    }

    /**
     * Hiding removes the "book somewhere" header and changes the row label to choose_location.
     * Showing restores both, so repeated calls simply switch between the two states.
     */
    override fun hideAnotherLocationTitle(hidden: Boolean) {
        when {
            hidden -> {
                view?.findViewById<TextView>(R.id.bookSomewhere)?.visibility = View.GONE
                view?.findViewById<View>(R.id.anotherLocation)
                    ?.setLocationItem(getString(R.string.choose_location))
            }
            !hidden -> {
                view?.findViewById<TextView>(R.id.bookSomewhere)?.visibility = View.VISIBLE
                view?.findViewById<View>(R.id.anotherLocation)
                    ?.setLocationItem(getString(R.string.choose_another_location))
            }
        }
    }

    override fun moveToDateSelection(bookingType: BookingType) {
        val directions =
            SelectLocationFragmentDirections.actionBookDeskFragmentToSelectDateFragment()
        findNavController().navigate(directions)
    }

    /**
     * Hides the whole past section, including its error, and shows otherLocationAnchor in its
     * place.
     */
    override fun hidePastLocationSection() {
        view?.findViewById<TextView>(R.id.pastLocations)?.visibility = View.GONE
        view?.findViewById<RecyclerView>(R.id.pastLocationsList)?.visibility = View.GONE
        view?.findViewById<View>(R.id.errorPastLocations)?.visibility = View.GONE
        view?.findViewById<View>(R.id.otherLocationAnchor)?.visibility = View.VISIBLE
    }

    /**
     * Keeps the header visible with the error under it instead of the list.
     */
    override fun cannotGetPastLocations() {
        view?.findViewById<TextView>(R.id.pastLocations)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.errorPastLocations)?.visibility = View.VISIBLE
        view?.findViewById<RecyclerView>(R.id.pastLocationsList)?.visibility = View.GONE
    }

    /**
     * The receiver must contain a child with id locationText; otherwise assigning text throws a
     * NullPointerException.
     */
    private fun View.setLocationItem(location: String) {
        findViewById<TextView>(R.id.locationText).text = location
    }
}
