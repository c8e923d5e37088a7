/*
 * Home screen that lists booking options and the user's upcoming bookings, driven by the injected
 * MainPresenter through MainView callbacks. onViewCreated attaches the presenter, builds the four
 * option tiles into allOptions and the bookings list, then starts loading. setOptions and
 * enableBookingOnBehalf later choose which tiles from allOptions to show, so they rely on
 * initialiseUI having run first. Booking results arrive in updateBookings, which filters out past
 * dates and feeds AppointmentsAdapter. Tapping a tile calls its presenter selector, and the
 * presenter answers with one of the navigation callbacks.
 */
package com.symetia.myworkplace.ui.main

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.symetia.myworkplace.R
import com.symetia.myworkplace.data.api.model.response.Appointment
import com.symetia.myworkplace.data.api.model.response.BookingOption
import com.symetia.myworkplace.data.api.model.response.isBookingOnBehalf
import com.symetia.myworkplace.data.api.model.response.isCar
import com.symetia.myworkplace.data.api.model.response.isDesk
import com.symetia.myworkplace.data.api.model.response.isSiteVisit
import com.symetia.myworkplace.domain.model.ResourceName
import com.symetia.myworkplace.injection.component.FragmentComponent
import com.symetia.myworkplace.ui.core.BaseFragment
import com.symetia.myworkplace.utils.isDateAfter
import com.symetia.myworkplace.utils.toLocalDate
import java.util.Date
import javax.inject.Inject

class MainFragment : BaseFragment(), MainPresenter.MainView {

    @Inject
    lateinit var mainPresenter: MainPresenter

    /**
     * Describes one booking tile: view is the tile in the layout, and resourceType is matched
     * against BookingOption.resourceType to decide whether the tile is shown; selector is run when
     * the tile is tapped.
     */
    data class OptionModel(val view: View, val resourceType: Int, val iconId: Int, val titleId: Int, val contentId: Int, val selector: () -> Unit)

    /**
     * Every tile the screen can offer, rebuilt in initialiseUI each time the view is created.
     */
    private val allOptions = mutableListOf<OptionModel>()
    /**
     * The tiles from allOptions currently configured and shown; replaced by setOptions and
     * appended to by enableBookingOnBehalf.
     */
    private var availableOptions = mutableListOf<OptionModel>()

    /**
     * Null until initialiseUI runs, hence the safe calls in updateBookings.
     */
    private var appointmentsAdapter: AppointmentsAdapter? = null

    override fun onInject(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setAddOverlay(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_main, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter gets this view before initialiseUI and beginLoad, so callbacks triggered
        // by loading have a view to reach.
        mainPresenter.onCreate(this)
        initialiseUI()
        // The heading's text, as inflated from the layout, is passed on as the accessibility text
        // for the screen heading.
        setHeadingAccessibilityText(requireView().findViewById<TextView>(R.id.option_heading).text.toString())
        mainPresenter.beginLoad()
        mainPresenter.setVersionInfo()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returning from a later screen, so desk feature choices
        // from a previous flow do not carry over.
        mainPresenter.resetSelectedDeskFeaturesAttributes()
    }

    private fun initialiseUI() {
        // Cleared first so that a re-created view does not leave tiles pointing at views from the
        // old layout.
        allOptions.clear()
        allOptions.add(
            OptionModel(
                view = requireView().findViewById(R.id.desk_option),
                resourceType = getResourceType(ResourceName.Desk),
                iconId = R.drawable.desk_icon,
                titleId = R.string.desk,
                contentId = R.string.desk_options,
                selector = { mainPresenter.deskOptionSelected() }
            )
        )
        allOptions.add(
            OptionModel(
                view = requireView().findViewById(R.id.site_visit_option),
                resourceType = getResourceType(ResourceName.SiteVisit),
                iconId = R.drawable.site_visit_icon,
                titleId = R.string.site_visit,
                contentId = R.string.site_visit_options,
                selector = { mainPresenter.siteVisitOptionSelected() }
            )
        )
        allOptions.add(
            OptionModel(
                view = requireView().findViewById(R.id.car_park_option),
                resourceType = getResourceType(ResourceName.CarPark),
                iconId = R.drawable.local_parking_icon,
                titleId = R.string.car_park,
                contentId = R.string.car_park_options,
                selector = { mainPresenter.carOptionSelected() }
            )
        )
        allOptions.add(
            OptionModel(
                view = requireView().findViewById(R.id.booking_on_behalf),
                resourceType = getResourceType(ResourceName.BookingOnBehalf),
                iconId = R.drawable.booking_on_behalf_icon,
                titleId = R.string.booking_on_behalf,
                contentId = R.string.booking_on_behalf_options,
                selector = { mainPresenter.bookingOnBehalfOptionSelected() }
            )
        )
        // Starts with no rows; updateBookings supplies the filtered appointments later.
        appointmentsAdapter = AppointmentsAdapter(
            requireActivity(),
            emptyList(),
            mainPresenter.resourceTypes,
            appointmentSelected = { appointment, resourceType, mainInfo, subInfo, timeInfo ->
                val appointmentTypeStringResId = when {
                    // The first matching check wins, so an appointment matching several types is
                    // labelled by the earliest; if none match, 0 is passed as the string resource
                    // id.
                    appointment.isDesk -> R.string.desk_booking
                    appointment.isCar -> R.string.car_booking
                    appointment.isSiteVisit -> R.string.site_visit
                    appointment.isBookingOnBehalf -> R.string.booking_on_behalf
                    else -> 0
                }
                val action =
                    MainFragmentDirections.actionMainFragmentToViewBookingFragment(
                        appointment.appointmentId,
                        appointmentTypeStringResId,
                        resourceType,
                        mainInfo,
                        subInfo,
                        timeInfo
                    )
                findNavController().navigate(action)
            }
        )
        val linearLayoutManager = LinearLayoutManager(requireActivity())
        with(requireView().findViewById<RecyclerView>(R.id.bookingsList)) {
            // Tells the RecyclerView that content changes do not change its own size.
            setHasFixedSize(true)
            layoutManager = linearLayoutManager
            adapter = appointmentsAdapter
        }
    }

    /**
     * Uses first, so it throws NoSuchElementException if the presenter's resourceTypes has no
     * entry with this name; initialiseUI calls it for all four names.
     */
    private fun getResourceType(resourceName: ResourceName): Int = mainPresenter.resourceTypes.first { it.resourceName == resourceName }.resourceType

    override fun setOptions(configuration: List<BookingOption>) {
        availableOptions.clear()
        // Keeps a tile when any configured option has the same resourceType; for example a
        // configuration holding only the desk and car park types yields those two tiles. Tiles
        // left out are not touched here and keep whatever visibility the layout gives them.
        availableOptions = allOptions.filter { option -> configuration.any { it.resourceType == option.resourceType } }.toMutableList()
        if (isAdded) {
            // Work is posted to the UI thread so this callback can be invoked from a background
            // thread; the isAdded check skips it once the fragment is detached.
            requireActivity().runOnUiThread {
                availableOptions.forEach {
                    makeConfiguration(it)
                }
            }
        }
    }

    override fun enableBookingOnBehalf() {
        if (isAdded) {
            requireActivity().runOnUiThread {
                // Finds the on-behalf tile by its resource type and shows it, appending it to
                // availableOptions without checking whether setOptions already included it.
                allOptions.first { it.resourceType == getResourceType(ResourceName.BookingOnBehalf) }.also {
                    availableOptions.add(it)
                    makeConfiguration(it)
                }
            }
        }
    }

    private fun makeConfiguration(option: OptionModel) {
        option.view.visibility = View.VISIBLE
        // The view's tag holds the resource type of the option it shows.
        option.view.tag = option.resourceType
        option.view.findViewById<AppCompatImageView>(R.id.item_image).setImageResource(option.iconId)
        option.view.findViewById<TextView>(R.id.item_heading).setText(option.titleId)
        option.view.setOnClickListener { option.selector() }

        // Screen readers announce the tile's title followed by the word button.
        val contentDescription = "${requireContext().getString(option.titleId)} button"
        option.view.contentDescription = contentDescription
    }

    override fun showRetryLoadConfig() {
        showRetry(R.string.error_load) { mainPresenter.beginLoad() }
    }

    override fun cannotGetBookings() {
        // Shown on failure; updateBookings hides it again when bookings arrive.
        val error_retrieving = requireView().findViewById<ConstraintLayout>(R.id.errorYourBookings)
        error_retrieving.visibility = View.VISIBLE
    }

    override fun setVersionInfo(version: String) {
        val builder = SpannableStringBuilder()
        val boldSpan = StyleSpan(Typeface.BOLD)
        builder.apply {
            // The span is set right after appending only the app name, so length is the name's
            // length and only the name is bold; the version text appended next stays normal.
            append(getString(R.string.app_name)).setSpan(boldSpan, 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            append(getString(R.string.app_version_info, version))
        }

        requireView().findViewById<TextView>(R.id.appVersionInfo).apply {
            setText(builder, TextView.BufferType.SPANNABLE)
        }
        requireView().findViewById<TextView>(R.id.appVersionInfo).visibility = View.VISIBLE
    }

    override fun moveToCovidDeclaration() {
        val action =
            MainFragmentDirections.actionMainFragmentToCovidDeclarationFragment()
        findNavController().navigate(action)
    }

    /**
     * Desk, car and site visit bookings all open the same location screen.
     */
    override fun selectLocationForDeskBooking() {
        moveToSelectLocation()
    }

    override fun selectLocationForCarBooking() {
        moveToSelectLocation()
    }

    override fun selectLocationForSiteVisitBooking() {
        moveToSelectLocation()
    }

    override fun selectBookingOnBehalfOfSomeone() {
        val action = MainFragmentDirections.actionMainFragmentToBookingOnBehalfOptionFragment()
        findNavController().navigate(action)
    }

    override fun updateBookings(appointments: List<Appointment>) {
        val error_retrieving = requireView().findViewById<ConstraintLayout>(R.id.errorYourBookings)
        // The error panel is hidden before the isAdded check, so it is cleared whenever a result
        // arrives.
        error_retrieving.visibility = View.GONE
        if (isAdded) {
            if (appointments != null) {
                // Only include appointments booked from today onwards
                val toCompareDate = Date().toLocalDate().minusDays(1)
                val filtered = appointments.filter { it.bookedDate.toLocalDate() isDateAfter toCompareDate }
                if (filtered.isEmpty()) {
                    // The empty list is still passed on so rows from an earlier update are cleared
                    // before the no bookings message is shown.
                    appointmentsAdapter?.updateBookings(filtered)
                    with(requireView()) {
                        findViewById<TextView>(R.id.bookingSubInfo).apply {
                            visibility = View.VISIBLE
                            setText(R.string.no_bookings)
                        }
                    }
                } else {
                    appointmentsAdapter?.updateBookings(filtered)
                    with(requireView()) {
                        findViewById<TextView>(R.id.bookingSubInfo).apply {
                            visibility = View.GONE
                        }
                    }
                }
            } else {
                with(requireView()) {
                    findViewById<TextView>(R.id.bookingSubInfo).apply {
                        visibility = View.VISIBLE
                        setText(R.string.no_bookings)
                    }
                }
            }
        }
    }

    /**
     * Busy state is shown with the base fragment's overlay, and hideBusy removes it.
     */
    override fun showBusy() = showOverlay()

    override fun hideBusy() = hideOverlay()

    private fun moveToSelectLocation() {
        val action = MainFragmentDirections.actionMainFragmentToSelectLocationFragment()
        findNavController().navigate(action)
    }
}
