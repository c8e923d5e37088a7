/*
 * Holds a context and a list of user bookings so a caller can render them into any ViewGroup
 * through addUserLayout.
 */
package com.symetia.myworkplace.ui.widget

import android.content.Context
import android.view.ViewGroup
import com.symetia.myworkplace.ui.booking.bookingonbehalf.bookingreserved.UserBooking

class AppUserView(private val context: Context, private val users: List<UserBooking>) {

    internal fun addUserView(parentView: ViewGroup) {
        parentView.addUserLayout(context, users)
    }
}
