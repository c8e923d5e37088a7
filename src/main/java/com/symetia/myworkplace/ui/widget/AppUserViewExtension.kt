/*
 * Builds the block that lists booked users. addUserView passes the receiver to an AppUserView,
 * which calls back into addUserLayout with its stored context and users. That inflates a
 * FlexboxLayout container, adds it to the receiver, then inflates one row per user into it in list
 * order.
 */
package com.symetia.myworkplace.ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayout
import com.symetia.myworkplace.R
import com.symetia.myworkplace.ui.booking.bookingonbehalf.bookingreserved.UserBooking

fun ViewGroup.addUserView(appUserView: AppUserView) {
    appUserView.addUserView(this)
}

internal fun ViewGroup.addUserLayout(context: Context, users: List<UserBooking>) {
    val inflater = LayoutInflater.from(context)
    val parentView = inflater.inflate(R.layout.view_user_parent, this, false)
    val userLayout = parentView.findViewById<FlexboxLayout>(R.id.userLayout)
    userLayout.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
    this.addView(userLayout)

    // An empty list still leaves an empty container attached, and each call appends a new
    // container rather than replacing an earlier one.
    for (user in users) {
        val userView = inflater.inflate(R.layout.item_user_booking, userLayout, false)
        userView.layoutParams = FlexboxLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)

        userView.findViewById<TextView>(R.id.userName).text =
            context.getString(R.string.booking_user, user.name)

        userView.findViewById<TextView>(R.id.userDesk).text =
            user.booking

        userLayout.addView(userView)
    }
}
