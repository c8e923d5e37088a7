/*
 * Drives the booking-type choice screen. The view is fed the options held in the shared
 * CurrentBookingFlowModel. Each option handler logs a button-press event, stores its BookingType
 * in that same model, then tells the view to go on to choosing a colleague. onCreate must run
 * before any other method, since every other method reads the view.
 */
package com.symetia.myworkplace.ui.booking.bookingonbehalf.selectbookingtype

import com.symetia.myworkplace.data.api.model.response.BookingOption
import com.symetia.myworkplace.domain.model.AppResource
import com.symetia.myworkplace.domain.model.BookingType
import com.symetia.myworkplace.domain.model.CurrentBookingFlowModel
import com.symetia.myworkplace.domain.model.appResourceTypes
import com.symetia.myworkplace.telemetry.AppAnalytics
import com.symetia.myworkplace.telemetry.Category
import com.symetia.myworkplace.telemetry.Property

import java.util.ArrayList

import javax.inject.Inject

class SelectBookingTypePresenter @Inject constructor(
        private val currentBookingFlowModel: CurrentBookingFlowModel,
        private val appAnalytics: AppAnalytics
) {

    val resourceTypes: ArrayList<AppResource> = appResourceTypes
    /**
     * Set only by onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var bookingOptionsView: BookingOptionView

    fun onCreate(view: BookingOptionView) {
        bookingOptionsView = view
    }

    fun getBookingOptions() {
        // The busy indicator is shown and hidden within this one call, around the read of the
        // stored options.
        bookingOptionsView.showBusy()
        val options = currentBookingFlowModel.bookingBehalfOptions
        bookingOptionsView.setOptions(options)
        bookingOptionsView.hideBusy()
    }

    fun deskOptionSelected() {
        appAnalytics.logEvent(Category.home, Property.buttonPress, "Book Desk")
        // The type is stored before selectColleagueForBooking is called, so it is already in the
        // flow model when the view moves on; the other two handlers keep the same order with their
        // own label and type.
        currentBookingFlowModel.setBookingType(BookingType.Desk, true)
        bookingOptionsView.selectColleagueForBooking()
    }

    fun carOptionSelected() {
        appAnalytics.logEvent(Category.home, Property.buttonPress, "Book Car")
        currentBookingFlowModel.setBookingType(BookingType.Car, true)
        bookingOptionsView.selectColleagueForBooking()
    }

    fun siteVisitOptionSelected() {
        appAnalytics.logEvent(Category.home, Property.buttonPress, "Book Site Visit")
        currentBookingFlowModel.setBookingType(BookingType.SiteVisit, true)
        bookingOptionsView.selectColleagueForBooking()
    }

    interface BookingOptionView {
        fun showBusy()
        fun hideBusy()
        fun setOptions(configurations: List<BookingOption>)
        fun selectColleagueForBooking()
}
}
