/*
 * Shows the confirmation step for a desk, car or site-visit booking: it fills the layout from data
 * the presenter pushes back and passes the confirm tap on to the presenter. The presenter is
 * attached in onCreate and detached in onDestroy. onViewCreated asks it for content, then sets the
 * title, heading and button and installs the click listener. The presenter replies through the
 * ConfirmView callbacks: an update...Info method fills the rows, and a show... method moves to a
 * result screen. Three of those callbacks first push MessageInitArgs into the shared
 * AppNavigationArgs so the destination screen can read them.
 */
package com.symetia.myworkplace.ui.booking.confirmbooking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.symetia.myworkplace.R
import com.symetia.myworkplace.data.api.model.response.ResourceFeature
import com.symetia.myworkplace.domain.model.AppResource
import com.symetia.myworkplace.domain.model.ColleagueDetails
import com.symetia.myworkplace.injection.component.FragmentComponent
import com.symetia.myworkplace.ui.core.BaseFragment
import com.symetia.myworkplace.ui.core.args.AppNavigationArgs
import com.symetia.myworkplace.ui.core.args.MessageInitArgs
import com.symetia.myworkplace.ui.widget.AppFeatureView
import com.symetia.myworkplace.ui.widget.addFeatureView
import com.symetia.myworkplace.utils.toIconText
import javax.inject.Inject

class ConfirmBookingFragment : BaseFragment(), ConfirmBookingPresenter.ConfirmView {
    // The views of fragment_confirm_booking, under the names that the code reads them by
    private val actionButtonText: TextView get() = requireView().findViewById(R.id.actionButtonText)
    private val bookingOnBehalfFeatureParent: ViewGroup get() = requireView().findViewById(R.id.bookingOnBehalfFeatureParent)
    private val bookingTypeIcon: ImageView get() = requireView().findViewById(R.id.bookingTypeIcon)
    private val bookingTypeName: TextView get() = requireView().findViewById(R.id.bookingTypeName)
    private val colleagueEmail: TextView get() = requireView().findViewById(R.id.colleagueEmail)
    private val colleagueName: TextView get() = requireView().findViewById(R.id.colleagueName)
    private val confirmBooking: View get() = requireView().findViewById(R.id.confirmBooking)
    private val dateParent: View get() = requireView().findViewById(R.id.dateParent)
    private val dateText: TextView get() = requireView().findViewById(R.id.dateText)
    private val deskInfo: View get() = requireView().findViewById(R.id.deskInfo)
    private val divider: View get() = requireView().findViewById(R.id.divider)
    private val dividerFeaturesBottom: View get() = requireView().findViewById(R.id.dividerFeaturesBottom)
    private val featureParent: ViewGroup get() = requireView().findViewById(R.id.featureParent)
    private val headingText: TextView get() = requireView().findViewById(R.id.headingText)
    private val infoText: TextView get() = requireView().findViewById(R.id.infoText)
    private val instruction: View get() = requireView().findViewById(R.id.instruction)
    private val instructionLbl: View get() = requireView().findViewById(R.id.instructionLbl)
    private val item_detail_main: TextView get() = requireView().findViewById(R.id.item_detail_main)
    private val item_detail_sub: TextView get() = requireView().findViewById(R.id.item_detail_sub)
    private val item_main_only: TextView get() = requireView().findViewById(R.id.item_main_only)
    private val levelDescription: TextView get() = requireView().findViewById(R.id.levelDescription)
    private val titleText: TextView get() = requireView().findViewById(R.id.titleText)
    private val userLayout: View get() = requireView().findViewById(R.id.userLayout)

    /**
     * Set by component.inject in onInject; onCreate uses it straight away, so injection has to
     * happen before onCreate runs.
     */
    @Inject
    lateinit var confirmBookingPresenter: ConfirmBookingPresenter

    /**
     * Shared holder that carries MessageInitArgs to the message screens; args are pushed here just
     * before the matching navigate call.
     */
    @Inject
    lateinit var appNavigationArgs: AppNavigationArgs

    override fun onInject(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is attached before any view exists, so its update...Info and show...
        // callbacks can only work once onViewCreated has run, because they reach views through
        // requireView.
        confirmBookingPresenter.onCreate(this, requireContext())
    }

    override fun onDestroy() {
        // The presenter is detached before the base class tears down.
        confirmBookingPresenter.onDestroy()
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_confirm_booking, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        confirmBooking.contentDescription = requireContext().getString(R.string.confirm_booking_desc)

        // The presenter is asked for its content only now that the layout is inflated; titleText
        // is then filled from the presenter's titleId.
        confirmBookingPresenter.onViewCreated()

        titleText.setText(confirmBookingPresenter.titleId)
        initialiseUI()
        // The heading is announced after initialiseUI, so for an on-behalf booking the replaced
        // reserve-this-booking heading is the text that is read out.
        headingText.announceForAccessibility(headingText.text)
    }

    private fun initialiseUI() {
        // Default label; for an on-behalf booking it is overwritten just below with the reserve
        // wording.
        actionButtonText.setText(R.string.confirm_action)
        if (confirmBookingPresenter.isBookingOnBehalf) {
            headingText.text = getString(R.string.reserve_this_booking)
            actionButtonText.text = getString(R.string.reserve_booking)
        }
        // Each tap calls performBooking, and the outcome comes back through one of the show...
        // callbacks below.
        confirmBooking.setOnClickListener {
            confirmBookingPresenter.performBooking()
        }
    }

    /**
     * Fills one of two layouts, depending on isBookingOnBehalf, which is read again here rather
     * than passed in.
     */
    override fun updateDeskBookingInfo(
        appResource: AppResource?, resourceName: String, resourceLocation: String,
        resourceAttributes: List<ResourceFeature>?, bookingDate: String, user: ColleagueDetails?
    ) {
        bookingTypeName.setText(R.string.booking_desk)
        bookingTypeIcon.setImageResource(R.drawable.desk_icon)

        dateText.text = bookingDate

        // On behalf: a single location line, plus the deskInfo block with the level, the
        // colleague, and features in bookingOnBehalfFeatureParent. The ordinary feature area and
        // its divider are hidden.
        if (confirmBookingPresenter.isBookingOnBehalf) {
            item_detail_main.visibility = View.GONE
            item_detail_sub.visibility = View.GONE
            item_main_only.visibility = View.VISIBLE

            deskInfo.visibility = View.VISIBLE
            divider.visibility = View.GONE
            featureParent.visibility = View.GONE

            levelDescription.text = resourceName
            item_main_only.text = resourceLocation
            // With no colleague the whole user block is hidden. Otherwise infoText gets the name
            // passed through toIconText, so a null name leaves infoText empty.
            user?.let {
                infoText.text = it.name?.toIconText()
                colleagueName.text = it.name
                colleagueEmail.text = it.email
            } ?: run {
                userLayout.visibility = View.GONE
            }
            // A null list and an empty list give the same result: the feature block and its lower
            // divider are hidden. For example, a list of two features builds one AppFeatureView
            // from both and shows the block.
            resourceAttributes?.let { featureList ->
                if (featureList.size > 0) {
                    val featureView = AppFeatureView(requireContext(), featureList)
                    bookingOnBehalfFeatureParent.addFeatureView(featureView)
                    dividerFeaturesBottom.visibility = View.VISIBLE
                    bookingOnBehalfFeatureParent.visibility = View.VISIBLE
                } else {
                    dividerFeaturesBottom.visibility = View.GONE
                    bookingOnBehalfFeatureParent.visibility = View.GONE
                }
            } ?: run {
                dividerFeaturesBottom.visibility = View.GONE
                bookingOnBehalfFeatureParent.visibility = View.GONE
            }
        } else {
            // Not on behalf: name and location go on two separate lines, deskInfo is hidden, and
            // features go into featureParent under the ordinary divider.
            item_detail_main.visibility = View.VISIBLE
            item_detail_sub.visibility = View.VISIBLE
            item_main_only.visibility = View.GONE
            deskInfo.visibility = View.GONE

            item_detail_main.text = resourceName
            item_detail_sub.text = resourceLocation


            // Same null/empty rule as the on-behalf branch, but applied to featureParent and
            // divider.
            resourceAttributes?.let { featureList ->
                if (featureList.size > 0) {
                    val featureView = AppFeatureView(requireContext(), featureList)
                    featureParent.addFeatureView(featureView)
                    divider.visibility = View.VISIBLE
                    featureParent.visibility = View.VISIBLE
                } else {
                    divider.visibility = View.GONE
                    featureParent.visibility = View.GONE
                }
            } ?: run {
                divider.visibility = View.GONE
                featureParent.visibility = View.GONE
            }
        }
    }

    /**
     * Car booking shows the instruction rows and gives the date row a rounded-bottom background.
     * The site-visit method leaves that background unchanged.
     */
    override fun updateCarBookingInfo(appResource: AppResource?, resourceLocation: String, bookingDate: String) {
        bookingTypeName.setText(R.string.booking_car)
        bookingTypeIcon.setImageResource(R.drawable.local_parking_icon)
        instruction.visibility = View.VISIBLE
        instructionLbl.visibility = View.VISIBLE
        item_detail_main.visibility = View.GONE
        item_detail_sub.visibility = View.GONE
        item_main_only.visibility = View.VISIBLE

        item_main_only.text = resourceLocation
        dateParent.setBackgroundResource(R.drawable.rounded_bottom_item_white_background)
        dateText.text = bookingDate
    }

    /**
     * Site visit uses the single location line and hides both instruction views; appResource is
     * not read.
     */
    override fun updateSiteVisitBookingInfo(appResource: AppResource?, resourceLocation: String, bookingDate: String) {
        bookingTypeName.setText(R.string.booking_site_visit)
        bookingTypeIcon.setImageResource(R.drawable.site_visit_icon)
        instruction.visibility = View.GONE
        instructionLbl.visibility = View.GONE
        item_detail_main.visibility = View.GONE
        item_detail_sub.visibility = View.GONE
        item_main_only.visibility = View.VISIBLE

        item_main_only.text = resourceLocation
        dateText.text = bookingDate
    }


    /**
     * Error result: both the close button and the action button pop back to mainFragment without
     * removing it, so mainFragment ends up on top. The args must be pushed before navigate so that
     * the message screen finds them.
     */
    override fun showBookingError() {
        val args = MessageInitArgs()
        args.titleId = confirmBookingPresenter.titleId
        args.iconId = R.drawable.error_icon
        args.messageId = R.string.booking_confirmation_error
        args.actionTextId = R.string.back_to_home
        args.showBack = false
        args.showClose = true
        args.closeAction = {
            findNavController().popBackStack(R.id.mainFragment, false)
        }
        args.actionHandler = {
            findNavController().popBackStack(R.id.mainFragment, false)
        }
        appNavigationArgs.pushImportantMessageArgs(args)

        val action = ConfirmBookingFragmentDirections.actionConfirmBookingToErrorBookingMessage()
        findNavController().navigate(action)
    }

    /**
     * Same setup as the error screen apart from the tick icon and the confirmed message; both
     * buttons again return to mainFragment.
     */
    override fun showBookingConfirmed() {
        val args = MessageInitArgs()
        args.titleId = confirmBookingPresenter.titleId
        args.iconId = R.drawable.positive_tick
        args.messageId = R.string.booking_confirmed
        args.actionTextId = R.string.back_to_home
        args.showBack = false
        args.showClose = true
        args.closeAction = {
            findNavController().popBackStack(R.id.mainFragment, false)
        }
        args.actionHandler = {
            findNavController().popBackStack(R.id.mainFragment, false)
        }
        appNavigationArgs.pushImportantMessageArgs(args)

        val action = ConfirmBookingFragmentDirections.actionConfirmBookingToConfirmedBookingMessage()
        findNavController().navigate(action)
    }

    /**
     * These two results navigate without pushing any MessageInitArgs, so their destinations do not
     * read from appNavigationArgs.
     */
    override fun showBookingReserved() {
        val action = ConfirmBookingFragmentDirections.actionConfirmBookingToBookingReservedMessageFragment()
        findNavController().navigate(action)
    }

    override fun showBookingReservationError() {
        val action = ConfirmBookingFragmentDirections.actionConfirmBookingToBookingUnsuccessfulMessageFragment()
        findNavController().navigate(action)
    }

    /**
     * Overflow result: it sets a link string resource and no action text or handler, and enables
     * back as well as close. Both buttons pop to selectDateFragment, keeping it, so the user
     * returns to choosing a date.
     */
    override fun showParkingOverflow() {
        val args = MessageInitArgs()
        args.titleId = confirmBookingPresenter.titleId
        args.iconId = R.drawable.error_icon
        args.urlId = R.string.booking_overflow_link
        args.messageId = R.string.booking_overflow
        args.showClose = true
        args.showBack = true
        args.closeAction = {
            findNavController().popBackStack(R.id.selectDateFragment, false)
        }
        args.backAction = {
            findNavController().popBackStack(R.id.selectDateFragment, false)
        }
        appNavigationArgs.pushImportantMessageArgs(args)

        val action = ConfirmBookingFragmentDirections.actionConfirmBookingToErrorOverflowBookingMessage()
        findNavController().navigate(action)
    }

    /**
     * Busy state maps directly onto the base fragment's overlay; hideBusy removes it.
     */
    override fun showBusy() {
        showOverlay()
    }

    override fun hideBusy() {
        hideOverlay()
    }

}
