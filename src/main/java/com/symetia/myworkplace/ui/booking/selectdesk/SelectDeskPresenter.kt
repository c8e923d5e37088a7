/*
 * Drives the desk-selection screen. getDesks reads the building, floor, resource type, day and
 * chosen attributes from the shared booking flow model and requests floor availability. The
 * injected observer then calls setDeskResult, which shows the desks or an error. Choosing a desk
 * writes it back into the flow model and sends the view to confirmation. onCreate must run first,
 * because it binds the view and links the observer to this presenter; onDestroy disposes any
 * pending request.
 */
package com.symetia.myworkplace.ui.booking.selectdesk

import com.symetia.myworkplace.data.api.model.ApiResult
import com.symetia.myworkplace.data.api.model.response.FloorAvailability
import com.symetia.myworkplace.data.api.model.response.ResourceAttribute
import com.symetia.myworkplace.data.api.model.response.ResourceAvailability
import com.symetia.myworkplace.domain.model.AppConstants
import com.symetia.myworkplace.domain.model.CurrentBookingFlowModel
import com.symetia.myworkplace.domain.usecase.BookingInformation
import com.symetia.myworkplace.telemetry.AppAnalytics
import com.symetia.myworkplace.telemetry.Category
import com.symetia.myworkplace.telemetry.Property
import com.symetia.myworkplace.telemetry.Value
import com.symetia.myworkplace.ui.booking.FloorAvailableStatus
import com.symetia.myworkplace.util.extension.unsubscribe
import com.symetia.myworkplace.utils.endOfDay
import com.symetia.myworkplace.utils.startOfDay
import com.symetia.myworkplace.utils.toServiceDateTime

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class SelectDeskPresenter @Inject constructor(
    private val bookingInformation: BookingInformation,
    private val currentBookingFlowModel: CurrentBookingFlowModel,
    private val selectDeskObserver: SelectDeskObserver,
    private val appAnalytics: AppAnalytics
) {

    /**
     * Bound in onCreate; using it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var selectDeskView: SelectDeskView
    /**
     * Captured on subscription so that onDestroy can dispose an in-flight request.
     */
    private var desksSubscription: Disposable? = null

    val selectedAttributes: List<ResourceAttribute>?
        get() = currentBookingFlowModel.selectedAttributes

    fun onCreate(view: SelectDeskView) {
        selectDeskView = view
        selectDeskObserver.setPresenter(this)
    }

    fun getDesks(availabilityStatus: String) {
        // A missing building or floor id is sent as -1 instead of stopping the request.
        val buildingId = currentBookingFlowModel.currentBuildingId ?: -1
        val floorId = currentBookingFlowModel.currentFloorId ?: -1
        val resourceType = currentBookingFlowModel.currentResourceType
        // The range spans the whole booking day, from its start to its end.
        val from = currentBookingFlowModel.bookingDate.startOfDay.toServiceDateTime
        val to = currentBookingFlowModel.bookingDate.endOfDay.toServiceDateTime

        selectDeskView.showBusy()
        // Attribute ids are joined with ", ", so ids 3 and 7 give "3, 7"; when no attributes are
        // selected, the filter is an empty string.
        val attributeFilter = selectedAttributes?.joinToString {
            it.resourceAttributeId.toString()
        } ?: ""
        // True only when the status string equals the name of FloorAvailableStatus.noMatches.
        val noMatches = availabilityStatus == FloorAvailableStatus.noMatches.name

        // The request runs on the io scheduler, and results are observed on the main thread, where
        // the observer touches the view.
        bookingInformation.getDesks(
            buildingId = buildingId,
            floorId = floorId,
            startDate = from,
            endDate = to,
            resourceType = resourceType,
            selectedAttributeId = attributeFilter,
            imageFormat = AppConstants.imageFormat,
            noMatches = noMatches
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { desksSubscription = it }
            .subscribe(selectDeskObserver)
    }

    fun setDeskResult(floorAvailabilityResult: ApiResult<FloorAvailability>?) {
        val floorAvailability = floorAvailabilityResult?.data
        // Null data, whether from the response or from the observer's error path, is logged as an
        // API failure; an empty resource list is logged as having no desks.
        if (floorAvailability != null) {
            if (floorAvailability.resources.isEmpty()) {
                appAnalytics.logEvent(
                    category = Category.selectDesk,
                    property = Property.confirmBooking,
                    value = Value.bookingFailedNoDesks
                )
                selectDeskView.errorNoDesks()
            } else {
                selectDeskView.updateDesks(floorAvailability)
            }
        } else {
            appAnalytics.logEvent(
                category = Category.selectDesk,
                property = Property.confirmBooking,
                value = Value.bookingFailedApi
            )
            selectDeskView.errorGettingDesks()
        }
        // Runs on every outcome, balancing the showBusy call in getDesks.
        selectDeskView.hideBusy()
    }

    fun setSelectedDesk(desk: ResourceAvailability) {
        // Logs the desk name, or an empty string when the name is null.
        appAnalytics.logEvent(property = Property.selectResource, value = desk.name.orEmpty())
        currentBookingFlowModel.setSelectedDesk(desk)
        selectDeskView.moveToConfirmBooking()
    }

    fun getTitleId(): Int {
        return currentBookingFlowModel.titleId
    }

    fun editAttributes() {
        selectDeskView.goBackToEditAttributes()
    }

    /**
     * Drops a pending request so that no result arrives after the screen is torn down.
     */
    fun onDestroy() {
        desksSubscription.unsubscribe()
    }

    /**
     * Callbacks the presenter drives; showBusy and hideBusy bracket each desk request.
     */
    interface SelectDeskView {

        fun updateDesks(availability: FloorAvailability)

        fun moveToConfirmBooking()

        fun goBackToEditAttributes()

        fun showBusy()

        fun hideBusy()

        fun errorGettingDesks()

        fun errorNoDesks()
    }

}
