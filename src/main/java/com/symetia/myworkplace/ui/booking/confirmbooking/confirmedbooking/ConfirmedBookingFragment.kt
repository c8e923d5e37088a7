/*
 * Shows the booking-confirmation screen on the shared important-message layout, filling its title,
 * tick icon, message and action button in onViewCreated. The action button and the close button
 * take the same route: they pop the back stack down to mainFragment. The back button is hidden, so
 * no control on this screen returns to earlier booking steps.
 */
package com.symetia.myworkplace.ui.booking.confirmbooking.confirmedbooking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.symetia.myworkplace.R
import com.symetia.myworkplace.injection.component.FragmentComponent
import com.symetia.myworkplace.ui.core.BaseFragment

class ConfirmedBookingFragment : BaseFragment() {

    private val args: ConfirmedBookingFragmentArgs by navArgs()

    override fun onInject(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_important_message, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.titleText).text = getText(R.string.booking_done)
        requireView().findViewById<ImageView>(R.id.messageIcon).setImageResource(R.drawable.positive_tick)

        requireView().findViewById<TextView>(R.id.message).setText(R.string.booking_confirmed)
        requireView().findViewById<TextView>(R.id.actionButtonText).setText(
            R.string.back_to_home
        )
        requireView().findViewById<View>(R.id.actionButton).visibility = View.VISIBLE

        // Built from the label set just above, so a screen reader reads the button's visible text
        // followed by "button"; it must run after the label is set.
        requireView().findViewById<View>(R.id.actionButton).contentDescription = "${requireView().findViewById<TextView>(R.id.actionButtonText).text} button"

        requireView().findViewById<View>(R.id.actionButton).setOnClickListener {
            // With inclusive set to false, every destination above mainFragment is removed and
            // mainFragment stays as the visible screen.
            findNavController().popBackStack(R.id.mainFragment, false)
        }

        // Hiding back and showing close leaves popping to mainFragment as the only on-screen way
        // out.
        requireView().findViewById<ImageView>(R.id.backButton).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.closeButton).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.closeButton).setOnClickListener {
            findNavController().popBackStack(R.id.mainFragment, false)
        }
    }

}
