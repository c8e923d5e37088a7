/*
 * Shows the list of bookable buildings with a spinner that filters them by state, and hands all
 * loading and selection logic to ChooseLocationPresenter. The presenter is attached in onCreate
 * and released in onDestroy. After the layout is set up, the fragment asks the presenter for
 * locations. The presenter then calls back through the view interface. updateLocations fills the
 * adapter and the spinner. errorGettingLocations and noAvailableLocations each make one of three
 * panels visible and hide the other two. A tap on a location goes back to the presenter, which can
 * trigger moveToDateSelection.
 */
package com.symetia.myworkplace.ui.booking

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.symetia.myworkplace.R
import com.symetia.myworkplace.data.api.model.response.Building
import com.symetia.myworkplace.domain.model.BookingType
import com.symetia.myworkplace.injection.component.FragmentComponent
import com.symetia.myworkplace.ui.core.BaseFragment
import com.symetia.myworkplace.ui.core.MarginItemDecoration
import com.symetia.myworkplace.utils.setAsAccessibilityHeader
import javax.inject.Inject

class ChooseLocationFragment : BaseFragment(), ChooseLocationPresenter.ChooseLocationView {
    // The views of fragment_select_another_location, under the names that the code reads them by
    private val allStates: Spinner get() = requireView().findViewById(R.id.allStates)
    /**
     * Each access runs findViewById again through requireView, so these getters work only while
     * the fragment has a view.
     */
    private val contentView: View get() = requireView().findViewById(R.id.contentView)
    private val locationsList: RecyclerView get() = requireView().findViewById(R.id.locationsList)
    /**
     * These are extension properties on View, so callers reach them through requireView().
     */
    private val View.noAvailableView: View get() = findViewById(R.id.noAvailableView)
    private val retryButton: View get() = requireView().findViewById(R.id.retryButton)
    private val retryErrorText: TextView get() = requireView().findViewById(R.id.retryErrorText)
    private val View.retryView: View get() = findViewById(R.id.retryView)
    private val View.titleBooking: TextView get() = findViewById(R.id.titleBooking)
    private val titleText: TextView get() = requireView().findViewById(R.id.titleText)

    /**
     * Filled when onInject passes this fragment to the component.
     */
    @Inject
    lateinit var chooseLocationPresenter: ChooseLocationPresenter

    private val args: ChooseLocationFragmentArgs by navArgs()
    /**
     * Null until initialiseUI creates it, so every call on it uses ?. and does nothing before
     * then.
     */
    private var locationsAdapter: LocationsAdapter? = null

    override fun onInject(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the onDestroy call below, so the presenter holds this view only during the
        // fragment's lifetime.
        chooseLocationPresenter.onCreate(this)
    }

    override fun onDestroy() {
        chooseLocationPresenter.onDestroy()
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_select_another_location, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Mark the booking title as an accessibility heading
        val bookingTypeTitle = requireView().titleBooking
        bookingTypeTitle.setAsAccessibilityHeader()


        initialiseUI()
        // Requested after initialiseUI so the adapter, spinner and retry button exist before any
        // result comes back.
        chooseLocationPresenter.getAvailableLocations()
    }

    private fun initialiseUI() {
        titleText.setText(chooseLocationPresenter.titleId)

        // The heading's accessibility text is taken from whatever text titleBooking holds at this
        // point.
        setHeadingAccessibilityText(requireView().titleBooking.text.toString())

        val spacing = resources.getDimensionPixelSize(R.dimen.common_list_spacing)
        locationsList.addItemDecoration(MarginItemDecoration(spacing))

        // Starts empty and gets its buildings later in updateLocations. The click lambda only
        // forwards the chosen location to the presenter.
        locationsAdapter = LocationsAdapter(requireContext(), emptyList(),
                chooseLocationPresenter.appAnalytics, false) { location ->
            chooseLocationPresenter.locationSelected(location)
        }
        locationsList.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = locationsAdapter
        }
        // The past location ids arrive as an IntArray in the navigation arguments and are passed
        // on as a List.
        locationsAdapter?.setPastLocationIds(args.pastLocationIds.toList())
        locationsAdapter?.setHomeLocationId(args.homeLocationId)

        retryErrorText.setText(R.string.error_load)
        // Retry repeats the same request, so it ends in the same three callbacks as the first
        // load.
        retryButton.setOnClickListener { chooseLocationPresenter.getAvailableLocations() }
    }


    override fun updateLocations(buildings: List<Building>) {
        requireView().retryView.visibility = View.GONE
        contentView.visibility = View.VISIBLE
        requireView().noAvailableView.visibility = View.GONE

        // The work runs 100 ms later on the main thread. The view may be destroyed by then, so the
        // null check returns early instead of calling requireView on a dead fragment.
        Handler(Looper.getMainLooper()).postDelayed({
            view ?: return@postDelayed
            locationsAdapter?.setAllBuildings(buildings)

            //Update the spinner adapter options too
            locationsAdapter?.getStates()?.let { states ->
                val spinnerAdapter = ArrayAdapter(requireContext(), R.layout.item_spinner_location, states)
                allStates.adapter = spinnerAdapter
                // Resetting to entry 0 and clearing the adapter's state keeps the spinner and the
                // list filter in step after a reload.
                allStates.setSelection(0, false)

                locationsAdapter?.setSelectedState(null)
            }


            //Set up the spinner change listener
            allStates.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
                override fun onItemSelected(adapter: AdapterView<*>?, view: View?, position: Int, l: Long) {
                    if(position == 0){ //The first entry clears the state filter
                        locationsAdapter?.setSelectedState(null)
                    }else{
                        //regular state, let's use it to determine what to filter
                        val selectedState = allStates.adapter.getItem(position).toString()
                        locationsAdapter?.setSelectedState(selectedState)
                    }
                }
                override fun onNothingSelected(adapter: AdapterView<*>?) {
                }
            }
            // The overlay is hidden only once the list and spinner are filled, not when the result
            // arrives.
            hideBusy()
        }, 100)
    }

    /**
     * Shows the retry panel, whose button calls getAvailableLocations again.
     */
    override fun errorGettingLocations() {
        contentView.visibility = View.GONE
        requireView().retryView.visibility = View.VISIBLE
        requireView().noAvailableView.visibility = View.GONE
    }

    override fun noAvailableLocations() {
        contentView.visibility = View.GONE
        requireView().retryView.visibility = View.GONE
        requireView().noAvailableView.visibility = View.VISIBLE
    }

    override fun moveToDateSelection(bookingType: BookingType) {
        // The action carries no arguments, so the booking type is not passed to the date screen.
        val action = ChooseLocationFragmentDirections.actionChooseLocationFragmentToSelectDateFragment()
        findNavController().navigate(action)
    }

    /**
     * The busy state maps onto the overlay that BaseFragment provides.
     */
    override fun showBusy() = showOverlay()
    override fun hideBusy() = hideOverlay()


}
