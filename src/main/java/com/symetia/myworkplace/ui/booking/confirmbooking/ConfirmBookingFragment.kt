package com.symetia.myworkplace.ui.booking.confirmbooking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import kotlinx.android.synthetic.main.fragment_confirm_booking.*
import javax.inject.Inject

class ConfirmBookingFragment : BaseFragment(), ConfirmBookingPresenter.ConfirmView {

    @Inject
    lateinit var confirmBookingPresenter: ConfirmBookingPresenter

    @Inject
    lateinit var appNavigationArgs: AppNavigationArgs

    override fun onInject(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        confirmBookingPresenter.onCreate(this, requireContext())
    }

    override fun onDestroy() {
        confirmBookingPresenter.onDestroy()
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_confirm_booking, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        confirmBooking.contentDescription = requireContext().getString(R.string.confirm_booking_desc)

        confirmBookingPresenter.onViewCreated()

        titleText.setText(confirmBookingPresenter.titleId)
        headingText.announceForAccessibility(headingText.text)
        initialiseUI()
    }

    private fun initialiseUI() {
        actionButtonText.setText(R.string.confirm_action)
        if (confirmBookingPresenter.isBookingOnBehalf()) {
            headingText.text = getString(R.string.reserve_this_booking)
            actionButtonText.text = getString(R.string.reserve_booking)
        }
        confirmBooking.setOnClickListener {
            confirmBookingPresenter.performBooking()
        }
    }

    override fun updateDeskBookingInfo(
        appResource: AppResource?, resourceName: String, resourceLocation: String,
        resourceAttributes: List<ResourceFeature>?, bookingDate: String, user: ColleagueDetails?
    ) {
        bookingTypeName.setText(R.string.booking_desk)
        bookingTypeIcon.setImageResource(R.drawable.desk_icon)

        dateText.text = bookingDate

        if (confirmBookingPresenter.isBookingOnBehalf()) {
            item_detail_main.visibility = View.GONE
            item_detail_sub.visibility = View.GONE
            item_main_only.visibility = View.VISIBLE

            deskInfo.visibility = View.VISIBLE
            divider.visibility = View.GONE
            featureParent.visibility = View.GONE

            levelDescription.text = resourceName
            item_main_only.text = resourceLocation
            user?.let {
                infoText.text = it.name?.toIconText()
                colleagueName.text = it.name
                colleagueEmail.text = it.email
            } ?: run {
                userLayout.visibility = View.GONE
            }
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
            item_detail_main.visibility = View.VISIBLE
            item_detail_sub.visibility = View.VISIBLE
            item_main_only.visibility = View.GONE
            deskInfo.visibility = View.GONE

            item_detail_main.text = resourceName
            item_detail_sub.text = resourceLocation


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


    override fun showBookingError() {
        val args = MessageInitArgs()
        args.titleId = confirmBookingPresenter.titleId
        args.iconId = R.drawable.error_icon
        args.messageId = R.string.booking_confirmation_error
        args.actionTextId = R.string.back_to_home
        args.isShowBack = false
        args.isShowClose = true
        args.setCloseAction {
            findNavController().popBackStack(R.id.mainFragment, false)
        }
        args.setActionHandler {
            findNavController().popBackStack(R.id.mainFragment, false)
        }
        appNavigationArgs.pushImportantMessageArgs(args)

        val action = ConfirmBookingFragmentDirections.actionConfirmBookingToErrorBookingMessage()
        findNavController().navigate(action)
    }

    override fun showBookingConfirmed() {
        val args = MessageInitArgs()
        args.titleId = confirmBookingPresenter.titleId
        args.iconId = R.drawable.positive_tick
        args.messageId = R.string.booking_confirmed
        args.actionTextId = R.string.back_to_home
        args.isShowBack = false
        args.isShowClose = true
        args.setCloseAction {
            findNavController().popBackStack(R.id.mainFragment, false)
        }
        args.setActionHandler {
            findNavController().popBackStack(R.id.mainFragment, false)
        }
        appNavigationArgs.pushImportantMessageArgs(args)

        val action = ConfirmBookingFragmentDirections.actionConfirmBookingToConfirmedBookingMessage()
        findNavController().navigate(action)
    }

    override fun showBookingReserved() {
        val action = ConfirmBookingFragmentDirections.actionConfirmBookingToBookingReservedMessageFragment()
        findNavController().navigate(action)
    }

    override fun showBookingReservationError() {
        val action = ConfirmBookingFragmentDirections.actionConfirmBookingToBookingUnsuccessfulMessageFragment()
        findNavController().navigate(action)
    }

    override fun showParkingOverflow() {
        val args = MessageInitArgs()
        args.titleId = confirmBookingPresenter.titleId
        args.iconId = R.drawable.error_icon
        args.urlId = R.string.booking_overflow_link
        args.messageId = R.string.booking_overflow
        args.isShowClose = true
        args.isShowBack = true
        args.setCloseAction {
            findNavController().popBackStack(R.id.selectDateFragment, false)
        }
        args.setBackAction {
            findNavController().popBackStack(R.id.selectDateFragment, false)
        }
        appNavigationArgs.pushImportantMessageArgs(args)

        val action = ConfirmBookingFragmentDirections.actionConfirmBookingToErrorOverflowBookingMessage()
        findNavController().navigate(action)
    }

    override fun showBusy() {
        showOverlay()
    }

    override fun hideBusy() {
        hideOverlay()
    }

}
