/*
 * Drives the floor selection screen from the shared CurrentBookingFlowModel. onCreate binds the
 * view and registers this presenter with the availability observer. getFloors builds a request
 * from the booking flow state and runs it on an IO thread, with results delivered on the main
 * thread to that observer. setFloorAvailability turns a result into view updates, and
 * floorSelected records the chosen floor and moves on. onCreate must run first because the view is
 * lateinit, and onDestroy releases any pending request.
 */
package com.symetia.myworkplace.ui.booking.selectfloor

import com.symetia.myworkplace.data.api.model.ApiResult
import com.symetia.myworkplace.data.api.model.response.BuildingAvailability
import com.symetia.myworkplace.data.api.model.response.BuildingFloor
import com.symetia.myworkplace.domain.model.CurrentBookingFlowModel
import com.symetia.myworkplace.domain.usecase.BookingInformation
import com.symetia.myworkplace.telemetry.AppAnalytics
import com.symetia.myworkplace.telemetry.Category
import com.symetia.myworkplace.telemetry.Property
import com.symetia.myworkplace.telemetry.Value
import com.symetia.myworkplace.ui.booking.FloorAvailableStatus
import com.symetia.myworkplace.ui.booking.FloorModel
import com.symetia.myworkplace.ui.extension.data.toFloorModel
import com.symetia.myworkplace.util.extension.unsubscribe
import com.symetia.myworkplace.utils.toServiceDate

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class SelectFloorPresenter @Inject constructor(
    
    private val bookingInformation: BookingInformation,
    private val currentBookingFlowModel: CurrentBookingFlowModel,
    private val selectFloorAvailabilityObserver: SelectFloorAvailabilityObserver,
    private val appAnalytics: AppAnalytics
) {

    private lateinit var selectFloorView: SelectFloorView
    /**
     * Set in doOnSubscribe so onDestroy can stop an in-flight request. Stays null if getFloors
     * never subscribed.
     */
    private var floorsSubscription: Disposable? = null

    val titleId: Int
        get() = currentBookingFlowModel.titleId

    fun onCreate(view: SelectFloorView) {
        this.selectFloorView = view
        selectFloorAvailabilityObserver.setPresenter(this)
    }

    fun getSelectedAttributes() = currentBookingFlowModel.selectedAttributes

    fun editAttributes() {
        selectFloorView.backToEditAttributes()
    }

    fun getFloors() {
        val buildingId = currentBookingFlowModel.currentBuildingId
        val resourceTypeId = currentBookingFlowModel.currentResourceType
        val date = currentBookingFlowModel.bookingDate.toServiceDate
        // Attribute ids are joined with the default ", " separator, so ids 3 and 7 give "3, 7". A
        // null or empty attribute list gives "".
        val attribs = currentBookingFlowModel.selectedAttributes?.joinToString(
            transform = { it.resourceAttributeId.toString() }
        ) ?: ""
        // Without a current building id nothing is requested and no busy indicator is shown.
        buildingId?.let {
            selectFloorView.showBusy()
            // Safe calls mean a null result from the use case skips subscribing entirely.
            bookingInformation.getFloorsWithAvailability(it, resourceTypeId, date, attribs)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.doOnSubscribe { floorsSubscription = it }
                ?.subscribe(selectFloorAvailabilityObserver)
        }
    }

    /**
     * Success depends only on data being non-null. Each path logs its own analytics value, and
     * both paths call hideBusy to clear the indicator from getFloors.
     */
    fun setFloorAvailability(availability: ApiResult<BuildingAvailability>) {
        availability.data?.let {
            appAnalytics.logEvent(Category.selectFloor, Property.getFloors, Value.floorsSuccess)
            val floors: List<FloorModel> =
                it.toFloorModel()
            selectFloorView.updateFloors(floors)
            selectFloorView.hideBusy()
        } ?: run {
            appAnalytics.logEvent(Category.selectFloor, Property.getFloors, Value.floorsFailedApi)
            selectFloorView.errorGettingFloors()
            selectFloorView.hideBusy()
        }
    }

    /**
     * The floor name is logged as an empty string when it is null. The floor is stored in the
     * booking flow model before navigation, so the next screen can read it.
     */
    fun floorSelected(floor: BuildingFloor, availabilityStatus: FloorAvailableStatus) {
        appAnalytics.logEvent(property = Property.selectFloor, value = floor.floorName.orEmpty())
        if (FloorAvailableStatus.noMatches == availabilityStatus) {
            val selectedAttributes = currentBookingFlowModel.selectedAttributes
        }
        currentBookingFlowModel.setSelectedFloor(floor)
        selectFloorView.moveToDeskSelection(availabilityStatus)
    }

    fun onDestroy() {
        floorsSubscription.unsubscribe()
    }

    /**
     * Implemented by the screen. Every call here comes from the presenter after onCreate has bound
     * it.
     */
    interface SelectFloorView {
        fun hideDeskFeatures()
        fun showDeskFeatures()
        fun errorGettingFloors()
        fun backToEditAttributes()
        fun moveToDeskSelection(availabilityStatus: FloorAvailableStatus)
        fun showBusy()
        fun hideBusy()
        fun updateFloors(floors: List<FloorModel>)
    }
}
