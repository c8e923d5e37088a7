/*
 * Shows the failure screen for an on-behalf booking. It sets the title, hides the back arrow,
 * renders a reason line from an HTML-formatted string resource, lists bookings in an AppUserView,
 * and offers a return to the main screen. Control runs from onViewCreated to
 * presenter.onCreate(this), then initialiseUI, then presenter.setDummyData, which calls back
 * setUserInformation synchronously. The presenter must hold this view before setDummyData runs, or
 * its lateinit field throws.
 */
package com.symetia.myworkplace.ui.booking.bookingonbehalf.bookingreserved

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.symetia.myworkplace.R
import com.symetia.myworkplace.injection.component.FragmentComponent
import com.symetia.myworkplace.ui.core.BaseFragment
import com.symetia.myworkplace.ui.widget.AppUserView
import com.symetia.myworkplace.ui.widget.addUserView
import javax.inject.Inject

class BookingUnsuccessfulMessageFragment: BaseFragment(), BookingUnsuccessfulMessagePresenter.BookingUnsuccessfulMessageView {

    @Inject
    lateinit var bookingUnsuccessfulMessagePresenter: BookingUnsuccessfulMessagePresenter

    override fun onInject(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setAddOverlay(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_booking_unsuccessful_on_behalf,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.titleText).setText(R.string.booking_unsuccessful)
        requireView().findViewById<ImageView>(R.id.backButton).visibility = View.INVISIBLE
        bookingUnsuccessfulMessagePresenter.onCreate(this)
        val heading = requireView().findViewById<TextView>(R.id.headingText).text.toString()
        setHeadingAccessibilityText(heading)
        initialiseUI()
    }

    private fun initialiseUI() {
        // This calls straight back into setUserInformation, so the user list is filled before the
        // reason and button are set.
        bookingUnsuccessfulMessagePresenter.setDummyData()
        // getString substitutes the text into the resource's format argument. The result is then
        // parsed as HTML, so markup in the resource renders as styling.
        val reason = getString(R.string.booking_error_reason, "Selected desk(s) have since been booked out")
        // FROM_HTML_MODE_COMPACT separates block-level elements with single line breaks. This
        // overload needs API 24 or later.
        requireView().findViewById<TextView>(R.id.unsuccessfulReason).text = Html.fromHtml(reason, Html.FROM_HTML_MODE_COMPACT)
        requireView().findViewById<TextView>(R.id.actionButtonText).setText(R.string.back_to_home)
        requireView().findViewById<View>(R.id.backToHome).setOnClickListener {
            findNavController().popBackStack(R.id.mainFragment,false)
        }
    }

    /**
     * Each call builds a new AppUserView from the given list. The userParent container is made
     * visible only after the view has been added to it.
     */
    override fun setUserInformation(userList: List<UserBooking>) {
        val userView = AppUserView(requireContext(), userList)
        requireView().findViewById<FrameLayout>(R.id.userParent).addUserView(userView)
        requireView().findViewById<FrameLayout>(R.id.userParent).visibility = View.VISIBLE
    }

    override fun showBusy() {
        showOverlay()
    }

    override fun hideBusy() {
        hideOverlay()
    }

}
