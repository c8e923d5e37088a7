/*
 * Holds the reserved-message screen's view and exposes the current booking flow's title id from
 * the shared CurrentBookingFlowModel. onCreate must be called before the view field is read, or
 * the lateinit access throws.
 */
package com.symetia.myworkplace.ui.booking.bookingonbehalf.bookingreserved

import com.symetia.myworkplace.domain.model.CurrentBookingFlowModel
import com.symetia.myworkplace.telemetry.AppAnalytics
import javax.inject.Inject

class BookingReservedMessagePresenter @Inject constructor(
    private val currentBookingFlowModel: CurrentBookingFlowModel,
    private val appAnalytics: AppAnalytics
) {

    private lateinit var bookingReservedView: BookingReservedMessageView

    fun onCreate(view: BookingReservedMessageView) {
        this.bookingReservedView = view

    }

    /**
     * Read from the model on every access, so it reflects the flow's current value rather than a
     * copy.
     */
    val titleId: Int
        get() = currentBookingFlowModel.titleId

    interface BookingReservedMessageView {
        fun showBusy()
        fun hideBusy()
    }
}
