/*
 * Shows the confirmation screen after an on-behalf booking is reserved. It inflates its layout,
 * sets the toolbar title, hides the back arrow, and offers one action that returns to the main
 * screen. In onViewCreated the injected presenter is given this fragment as its view. The view
 * interface lets the presenter toggle the busy overlay through BaseFragment's showOverlay and
 * hideOverlay. The presenter field is lateinit, so onInject must have run before onViewCreated
 * reads it.
 */
package com.symetia.myworkplace.ui.booking.bookingonbehalf.bookingreserved

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.symetia.myworkplace.R
import com.symetia.myworkplace.injection.component.FragmentComponent
import com.symetia.myworkplace.ui.core.BaseFragment
import javax.inject.Inject

class BookingReservedMessageFragment: BaseFragment(), BookingReservedMessagePresenter.BookingReservedMessageView {

    @Inject
    lateinit var bookingReservedMessagePresenter: BookingReservedMessagePresenter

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
            R.layout.fragment_booking_reserved_on_behalf,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.titleText).setText(R.string.title_booking_reserved)
        // INVISIBLE rather than GONE keeps the button's space in the layout while hiding it and
        // making it untappable.
        requireView().findViewById<ImageView>(R.id.backButton).visibility = View.INVISIBLE
        // Attach this view before initialiseUI, so the presenter already holds its view if
        // anything later calls into it.
        bookingReservedMessagePresenter.onCreate(this)
        // The heading comes from the inflated layout's own text, so it is read only after the view
        // exists.
        val heading = requireView().findViewById<TextView>(R.id.headingText).text.toString()
        setHeadingAccessibilityText(heading)
        initialiseUI()
    }

    private fun initialiseUI() {
        requireView().findViewById<TextView>(R.id.actionButtonText).setText(R.string.back_to_home)
        requireView().findViewById<View>(R.id.backToHome).setOnClickListener {
            // With inclusive false, every destination above mainFragment is popped and
            // mainFragment stays on top, clearing this flow. If mainFragment is not on the back
            // stack, nothing is popped.
            findNavController().popBackStack(R.id.mainFragment,false)
        }
    }

    override fun showBusy() {
        showOverlay()
    }

    override fun hideBusy() {
        hideOverlay()
    }
}
