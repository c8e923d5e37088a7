/*
 * Backs the confirm-colleague screen. It reads the title and colleague from
 * CurrentBookingFlowModel on every access rather than keeping copies. confirmColleague() logs an
 * analytics event and then tells the attached view to navigate. onCreate(view) must come first,
 * because the view is held in a lateinit field.
 */
package com.symetia.myworkplace.ui.booking.bookingonbehalf.confirmcolleaguedetails

import com.symetia.myworkplace.domain.model.ColleagueDetails
import com.symetia.myworkplace.domain.model.CurrentBookingFlowModel
import com.symetia.myworkplace.telemetry.AppAnalytics
import com.symetia.myworkplace.telemetry.Category
import com.symetia.myworkplace.telemetry.Property

import javax.inject.Inject

class ConfirmColleagueDetailsPresenter @Inject constructor(
    private val currentBookingFlowModel: CurrentBookingFlowModel,
    private val appAnalytics: AppAnalytics
) {
    /**
     * Calling confirmColleague() before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var confirmColleagueDetailsView: ConfirmColleagueDetailsView

    fun onCreate(view: ConfirmColleagueDetailsView) {
        confirmColleagueDetailsView = view
    }

    /**
     * This getter reads the model each time, so it reflects any later change to the flow's
     * titleId.
     */
    val titleId: Int
        get() = currentBookingFlowModel.titleId

    val colleagueDetails: ColleagueDetails
        get() = currentBookingFlowModel.colleagueDetails

    fun confirmColleague() {
        // The event is logged before navigation, so it is recorded even if navigation then fails.
        appAnalytics.logEvent(Category.search, Property.buttonPress, "Colleague confirmed")
        confirmColleagueDetailsView.moveToSelectLocation()
    }

    interface ConfirmColleagueDetailsView {
        fun moveToSelectLocation()
    }
}
