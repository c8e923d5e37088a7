/*
 * Shows one booking from its navigation arguments and lets the user confirm or cancel it, as the
 * view side of ViewBookingPresenter. On view creation the fragment fills the fixed fields from
 * ViewBookingFragmentArgs and asks the presenter for the booking by appointment id. The presenter
 * then calls back through the ViewBookingView methods to add features, switch between the reserved
 * and booked layouts, show error panels, navigate, or show the cancelled message. The presenter is
 * bound in onCreate and released in onDestroy, and several callbacks act only while isAdded is
 * true. A flag written to the back stack entry's saved state resumes the flow after the covid
 * declaration screen.
 */
package com.symetia.myworkplace.ui.booking.viewbooking

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.symetia.myworkplace.R
import com.symetia.myworkplace.data.api.model.response.Appointment
import com.symetia.myworkplace.data.api.model.response.ResourceFeature
import com.symetia.myworkplace.data.api.model.response.bookerFullName
import com.symetia.myworkplace.data.api.model.response.expiryTime
import com.symetia.myworkplace.domain.model.isCar
import com.symetia.myworkplace.domain.model.isDesk
import com.symetia.myworkplace.domain.model.isSiteVisit
import com.symetia.myworkplace.injection.component.FragmentComponent
import com.symetia.myworkplace.ui.core.BaseFragment
import com.symetia.myworkplace.ui.core.ImportantMessageFragment
import com.symetia.myworkplace.ui.widget.AppFeatureView
import com.symetia.myworkplace.ui.widget.addFeatureView
import com.symetia.myworkplace.utils.setAsAccessibilityHeader
import javax.inject.Inject

class ViewBookingFragment : BaseFragment(), ViewBookingPresenter.ViewBookingView {
    // The views of fragment_view_booking, under the names that the code reads them by
    private val actionButton: View get() = requireView().findViewById(R.id.actionButton)
    /**
     * Each getter looks its view up again on every read through requireView, so reading one before
     * onCreateView returns or after the view is destroyed throws IllegalStateException.
     */
    private val actionButtonText: TextView get() = requireView().findViewById(R.id.actionButtonText)
    private val bookingLocationInfo: TextView get() = requireView().findViewById(R.id.bookingLocationInfo)
    private val cancelButtonText: TextView get() = requireView().findViewById(R.id.cancelButtonText)
    private val confirmBookingTimeText: TextView get() = requireView().findViewById(R.id.confirmBookingTimeText)
    private val contentView: View get() = requireView().findViewById(R.id.contentView)
    private val dividerFeatures: View get() = requireView().findViewById(R.id.dividerFeatures)
    private val featureParent: ViewGroup get() = requireView().findViewById(R.id.featureParent)
    private val locationMainInfo: TextView get() = requireView().findViewById(R.id.locationMainInfo)
    private val locationSubInfo: TextView get() = requireView().findViewById(R.id.locationSubInfo)
    private val reservedByResourceName: View get() = requireView().findViewById(R.id.reservedByResourceName)
    private val reservedByText: TextView get() = requireView().findViewById(R.id.reservedByText)
    private val resourceName: TextView get() = requireView().findViewById(R.id.resourceName)
    private val resourceTypeIcon: ImageView get() = requireView().findViewById(R.id.resourceTypeIcon)
    private val retryButton: View get() = requireView().findViewById(R.id.retryButton)
    private val retryErrorText: TextView get() = requireView().findViewById(R.id.retryErrorText)
    private val retryView: View get() = requireView().findViewById(R.id.retryView)
    private val timeInfo: TextView get() = requireView().findViewById(R.id.timeInfo)
    private val title: TextView get() = requireView().findViewById(R.id.title)
    private val titleText: TextView get() = requireView().findViewById(R.id.titleText)

    /**
     * Set by component.inject in onInject; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewBookingPresenter: ViewBookingPresenter

    /**
     * Parsed from the fragment's argument bundle on first read; appointmentId, resourceType,
     * titleId, mainInfo, subInfo and timeInfo all come from here.
     */
    internal val args: ViewBookingFragmentArgs by navArgs()

    override fun onInject(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter stays bound from here until onDestroy, which outlives the view, so
        // callbacks may arrive when no view exists.
        viewBookingPresenter.onCreate(this)
    }

    override fun onDestroy() {
        // Unbinding before super.onDestroy stops presenter callbacks from reaching a fragment that
        // is being torn down.
        viewBookingPresenter.onDestroy()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_view_booking, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initialiseUI()
        // Runs after initialiseUI so the title is in place before the booking request starts.
        showBookingDetails()

        // Continue once the covid declaration screen reports back
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Boolean>("CovidDeclarationAccepted")
            ?.observe(viewLifecycleOwner, Observer {
                // The Boolean is not read, so any value stored under the key triggers the next
                // action. LiveData also delivers a stored value to each new observer, so
                // recreating the view re-runs this once.
                viewBookingPresenter.moveToNextAction(args.appointmentId)
            })
    }

    private fun initialiseUI() {
        titleText.setText(args.titleId)
        // Reads the resolved text back from titleText, so the accessibility heading matches
        // whatever string titleId pointed to.
        setHeadingAccessibilityText(titleText.text.toString())
        title.setAsAccessibilityHeader()
    }

    /**
     * Fills everything the arguments alone can supply, then asks the presenter for the rest. Desk,
     * car and site visit are checked in that order, and an unknown type falls through every
     * branch.
     */
    private fun showBookingDetails() {
        contentView.visibility = View.VISIBLE
        actionButton.visibility = View.VISIBLE


        resourceName.text = when {
            args.resourceType.isDesk() -> requireContext().getString(R.string.appointment_desk)
            args.resourceType.isCar() -> requireContext().getString(R.string.car_park)
            args.resourceType.isSiteVisit() -> requireContext().getString(R.string.site_visit)
            else -> ""
        }

        // Hidden until showReservedInformationScreen decides from the booker's name whether to
        // show them.
        reservedByResourceName.visibility = View.GONE
        reservedByText.visibility = View.GONE

        val iconId = when {
            args.resourceType.isDesk() -> R.drawable.desk_icon
            args.resourceType.isCar() -> R.drawable.local_parking_icon
            args.resourceType.isSiteVisit() -> R.drawable.site_visit_icon
            else -> 0
        }
        // The else branch yields 0, which skips setImageResource and leaves the layout's own image
        // in place.
        if (iconId > 0) {
            resourceTypeIcon.setImageResource(iconId)
        }

        when {
            // Desks use the two-line main and sub info. Car and site visit share the single
            // bookingLocationInfo line and ignore subInfo.
            args.resourceType.isDesk() -> {
                locationMainInfo.visibility = View.VISIBLE
                locationSubInfo.visibility = View.VISIBLE
                locationMainInfo.text = args.mainInfo
                locationSubInfo.text = args.subInfo
            }
            args.resourceType.isCar() -> {
                bookingLocationInfo.visibility = View.VISIBLE
                bookingLocationInfo.text = args.mainInfo
            }
            args.resourceType.isSiteVisit() -> {
                bookingLocationInfo.visibility = View.VISIBLE
                bookingLocationInfo.text = args.mainInfo
            }
        }

        // The answer comes back through the ViewBookingView callbacks below, not as a return
        // value.
        viewBookingPresenter.getBookingInfo(args.appointmentId)
        timeInfo.text = args.timeInfo
    }

    override fun setDeskFeatures(featureList: List<ResourceFeature>) {
        // An empty list leaves featureParent and dividerFeatures in their layout state. Only a
        // non-empty list adds one AppFeatureView and reveals both.
        if (isAdded) {
            if (featureList.isNotEmpty()) {
                val appFeatureView = AppFeatureView(requireContext(), featureList)
                featureParent.addFeatureView(appFeatureView)
                featureParent.visibility = View.VISIBLE
                dividerFeatures.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Swaps the content for the retry panel. The button restores the content and repeats the same
     * getBookingInfo request for args.appointmentId.
     */
    override fun showRetry() {
        retryErrorText.setText(R.string.error_load)
        retryButton.setOnClickListener {
            retryView.visibility = View.GONE
            contentView.visibility = View.VISIBLE
            viewBookingPresenter.getBookingInfo(args.appointmentId)
        }

        retryView.visibility = View.VISIBLE
        contentView.visibility = View.GONE
    }

    /**
     * Turns the screen into a confirm-or-cancel choice for a booking that is held but not yet
     * confirmed.
     */
    override fun showReservedInformationScreen(appointment: Appointment) {
        if (isAdded) {
            titleText.setText(R.string.reserved_desk)
            title.setText(R.string.confirm_booking)

            val name = appointment.bookerFullName
            // A blank booker name, for example "  ", hides both reserved-by views, although the
            // text is still formatted with it.
            val visibility = if (name.isBlank()) View.GONE else View.VISIBLE

            reservedByResourceName.visibility = visibility
            reservedByText.text = String.format(getString(R.string.reserved_by), name)
            reservedByText.visibility = visibility

            val expiryTime = appointment.expiryTime
            // The formatted resource string is parsed as HTML, so markup in confirm_booking_time
            // is rendered as styling rather than shown as text.
            confirmBookingTimeText.text = Html.fromHtml(
                    getString(R.string.confirm_booking_time, expiryTime),
                    Html.FROM_HTML_MODE_COMPACT
            )
            confirmBookingTimeText.visibility = View.VISIBLE

            actionButtonText.setText(R.string.confirm_action)
            actionButton.setBackgroundResource(R.drawable.action_background)
            cancelButtonText.setText(R.string.cancel_booking)
            cancelButtonText.visibility = View.VISIBLE
            // Appending " button" lets screen readers announce the role, for example "Cancel
            // booking button".
            cancelButtonText.contentDescription = "${cancelButtonText.text} button"

            // Confirming leaves the choice of the next screen to the presenter, which answers
            // through one of the move callbacks.
            actionButton.setOnClickListener {
                viewBookingPresenter.moveToNextAction(args.appointmentId)
            }
            // The listener holds this fragment so it can reach the presenter and views when
            // tapped.
            cancelButtonText.setOnClickListener(CancelReservedBookingClickListener(this))
        }
    }

    /**
     * For a booking that needs no confirmation, the main button becomes the cancel action with the
     * negative background, and the separate cancel text is hidden.
     */
    override fun showBookingInformationScreen() {
        if (isAdded) {
            actionButtonText.setText(R.string.cancel_booking)
            actionButton.setBackgroundResource(R.drawable.action_background_negative)
            actionButton.contentDescription = "${actionButtonText.text} button"
            cancelButtonText.visibility = View.GONE

            actionButton.setOnClickListener(CancelBookingClickListener(this))
        }
    }

    override fun moveToCovidDeclaration() {
        // The appointment id travels with the navigation so the declaration screen refers to the
        // same booking.
        val directions: NavDirections = ViewBookingFragmentDirections.actionViewBookingFragmentToCovidDeclarationFragment(args.appointmentId)
        findNavController().navigate(directions)
    }

    override fun moveToConfirmedBooking() {
        val directions: NavDirections = ViewBookingFragmentDirections.actionViewBookingFragmentToConfirmedBookingFragment(args.appointmentId)
        findNavController().navigate(directions)
    }

    override fun showCancelledAndClose() {
        showImportantMessage(
                ImportantMessageFragment.ImportantMessageInitArgs().apply {
                    titleId = R.string.booking_cancelled_title
                    iconId = R.drawable.positive_tick
                    messageId = R.string.booking_cancelled_message
                    actionTextId = R.string.back_to_home
                    showClose = true
                    // Pops back to mainFragment and keeps it (inclusive = false), while the action
                    // button pops only this screen.
                    closeAction = { findNavController().popBackStack(R.id.mainFragment, false) }
                    actionHandler = { findNavController().popBackStack() }
                }
        )
    }

    /**
     * Unlike showRetry, the button here only restores the content and sends no new request.
     */
    override fun showErrorCancelling() {
        retryErrorText.setText(R.string.error_cancelling_booking)
        retryButton.setOnClickListener {
            retryView.visibility = View.GONE
            contentView.visibility = View.VISIBLE
        }

        retryView.visibility = View.VISIBLE
        contentView.visibility = View.GONE
    }

    /**
     * The busy state is shown as the overlay provided by BaseFragment.
     */
    override fun showBusy() {
        showOverlay()
    }

    override fun hideBusy() {
        hideOverlay()
    }

    override fun setErrorOnConfirmReservation() {}
}
