/*
 * Holds the failure screen's view and supplies it with the list of bookings to display. onCreate
 * must run before setDummyData, which pushes a fixed three-entry list to the view through
 * setUserInformation.
 */
package com.symetia.myworkplace.ui.booking.bookingonbehalf.bookingreserved

import com.symetia.myworkplace.domain.model.CurrentBookingFlowModel
import com.symetia.myworkplace.telemetry.AppAnalytics
import javax.inject.Inject

class BookingUnsuccessfulMessagePresenter @Inject constructor(
    private val currentBookingFlowModel: CurrentBookingFlowModel,
    private val appAnalytics: AppAnalytics
) {

    private lateinit var bookingUnsuccessfulView: BookingUnsuccessfulMessageView

    fun onCreate(view: BookingUnsuccessfulMessageView) {
        this.bookingUnsuccessfulView = view
    }

    // Placeholder bookings shown in the unsuccessful list
    fun setDummyData() {
        // The list is built in full and then handed over in one call. The three entries have
        // identical name and booking values.
        val userList = ArrayList<UserBooking>()
        userList.add(UserBooking(name = "Jordan Blake", booking = "Level 2 - Desk 2.45"))
        userList.add(UserBooking(name = "Jordan Blake", booking = "Level 2 - Desk 2.45"))
        userList.add(UserBooking(name = "Jordan Blake", booking = "Level 2 - Desk 2.45"))
        bookingUnsuccessfulView.setUserInformation(userList)
    }

    interface BookingUnsuccessfulMessageView {
        fun showBusy()
        fun hideBusy()
        /**
         * Called synchronously from setDummyData with the complete list.
         */
        fun setUserInformation(userList: List<UserBooking>)
    }
}
