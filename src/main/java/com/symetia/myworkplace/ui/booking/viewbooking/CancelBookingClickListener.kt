/*
 * Asks for confirmation through the fragment's showOptions when clicked, passing
 * CancelBookingConfirmedAction built with this listener as the confirm action.
 */
package com.symetia.myworkplace.ui.booking.viewbooking

import android.view.View
import com.symetia.myworkplace.R

internal class CancelBookingClickListener(val fragment: ViewBookingFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // An empty trailing lambda is passed, so the last slot supplies no extra work.
        fragment.showOptions(
            R.string.cancel_booking_confirm_title,
            R.string.confirm_cancel_booking,
            R.string.cancel_cancel_booking,
            CancelBookingConfirmedAction(this)
        ) {}
    }
}
