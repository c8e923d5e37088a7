/*
 * Drives the confirm-booking screen: it shows a summary of the booking held in the shared
 * CurrentBookingFlowModel and then submits it. onCreate must run first, because it sets the
 * lateinit view and context and gives this presenter to the three observers that subscribe to the
 * requests. Desk bookings go straight to bookResource. Car and site-visit bookings first query
 * availability on the io scheduler, and the set*Availability methods store it in the flow model
 * before calling bookResource. The booking result picks a reserved or confirmed message by
 * isBookingOnBehalf, resets the flow model on success and logs analytics.
 */
package com.symetia.myworkplace.ui.booking.confirmbooking

import android.content.Context

import com.symetia.myworkplace.data.api.model.ApiResult
import com.symetia.myworkplace.data.api.model.request.BookingResourceRequest
import com.symetia.myworkplace.data.api.model.response.BookResourceAvailability
import com.symetia.myworkplace.data.api.model.response.BookingResourceResponse
import com.symetia.myworkplace.data.api.model.response.ResourceFeature
import com.symetia.myworkplace.domain.model.AppResource
import com.symetia.myworkplace.domain.model.BookingMode
import com.symetia.myworkplace.domain.model.BookingType
import com.symetia.myworkplace.domain.model.ColleagueDetails
import com.symetia.myworkplace.domain.model.CurrentBookingFlowModel
import com.symetia.myworkplace.domain.usecase.BookingInformation
import com.symetia.myworkplace.telemetry.AppAnalytics
import com.symetia.myworkplace.telemetry.Category
import com.symetia.myworkplace.telemetry.Property
import com.symetia.myworkplace.telemetry.Value
import com.symetia.myworkplace.util.extension.unsubscribe
import com.symetia.myworkplace.utils.AppSession
import com.symetia.myworkplace.utils.endOfDay
import com.symetia.myworkplace.utils.startOfDay
import com.symetia.myworkplace.utils.toDisplayDate
import com.symetia.myworkplace.utils.toServiceDate
import com.symetia.myworkplace.utils.toServiceDateTime
import com.symetia.myworkplace.utils.weekdayName

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * All collaborators are injected; the three observers are shared with this presenter through
 * setPresenter in onCreate, not through the constructor.
 */
class ConfirmBookingPresenter @Inject constructor(
        private val bookingInformation: BookingInformation,
        private val currentBookingFlowModel: CurrentBookingFlowModel,
        private val carAvailabilityObserver: CarAvailabilityObserver,
        private val siteVisitAvailabilityObserver: SiteVisitAvailabilityObserver,
        private val bookResourceObserver: BookResourceObserver,
        private val appAnalytics: AppAnalytics,
        private val appSession: AppSession
) {
    /**
     * Set in onCreate; any view update before that throws UninitializedPropertyAccessException.
     */
    private lateinit var confirmView: ConfirmView
    private lateinit var context: Context
    /**
     * Each request chain stores its Disposable here in doOnSubscribe, replacing the one before, so
     * this holds the latest request.
     */
    private var bookingSubscription: Disposable? = null
    /**
     * Read from the flow model once, when the presenter is built; later changes to bookingMode are
     * not seen unless this var is set again.
     */
    var isBookingOnBehalf = currentBookingFlowModel.bookingMode == BookingMode.BookingOnBehalf

    fun onCreate(view: ConfirmView, ctx: Context) {
        confirmView = view
        context = ctx
        carAvailabilityObserver.setPresenter(this)
        bookResourceObserver.setPresenter(this)
        siteVisitAvailabilityObserver.setPresenter(this)
    }

    /**
     * The unsubscribe extension is called on a nullable receiver, so this also runs when no
     * request was ever started.
     */
    fun onDestroy() {
        bookingSubscription.unsubscribe()
    }

    /**
     * A getter, so each read returns the flow model's current titleId.
     */
    val titleId: Int get() = currentBookingFlowModel.titleId

    /**
     * Example for a desk with floorName "Level 2" and resourceName "D14": the label is "Level 2 -
     * Desk D14" when booking on behalf, "Level 2 - D14" otherwise, and just "D14" with no selected
     * floor. Car and desk dates end in "All day", site visits do not, and None shows nothing.
     */
    fun onViewCreated() {
        when (currentBookingFlowModel.currentBookingType) {
            BookingType.Desk -> {
                confirmView.updateDeskBookingInfo(currentBookingFlowModel.selectedAppResource,
                        currentBookingFlowModel.selectedFloor?.let { floor ->
                            if (isBookingOnBehalf) {
                                "${floor.floorName} - Desk ${currentBookingFlowModel.resourceName}"
                            } else {
                                "${floor.floorName} - ${currentBookingFlowModel.resourceName}"
                            } ?: currentBookingFlowModel.resourceName
                        } ?: currentBookingFlowModel.resourceName,
                        currentBookingFlowModel.resourceLocation,
                        currentBookingFlowModel.selectedDesk
                                ?.resourceFeatureOptions,
                        "${currentBookingFlowModel.bookingDate.weekdayName} - ${currentBookingFlowModel.bookingDate.toDisplayDate} - All day",
                        currentBookingFlowModel.colleagueDetails
                )
            }
            BookingType.Car -> {
                confirmView.updateCarBookingInfo(currentBookingFlowModel.selectedAppResource,
                        currentBookingFlowModel.resourceLocation,
                        "${currentBookingFlowModel.bookingDate.weekdayName} - ${currentBookingFlowModel.bookingDate.toDisplayDate} - All day"
                )
            }
            BookingType.SiteVisit -> {
                confirmView.updateSiteVisitBookingInfo(currentBookingFlowModel.selectedAppResource,
                        currentBookingFlowModel.resourceLocation,
                        "${currentBookingFlowModel.bookingDate.weekdayName} - ${currentBookingFlowModel.bookingDate.toDisplayDate}"
                )
            }
            BookingType.None -> {}
        }
    }

    fun performBooking() {
        // Only the result handlers hide this indicator again, so each booking type that starts a
        // request relies on its handler to call hideBusy.
        confirmView.showBusy();

        // -1 is sent when no building is selected.
        val currentBuildingId = currentBookingFlowModel.currentBuildingId ?: -1
        // Start and end cover the whole booking day, from startOfDay to endOfDay, in service
        // date-time format.
        val start = currentBookingFlowModel.bookingDate.startOfDay.toServiceDateTime;
        val end = currentBookingFlowModel.bookingDate.endOfDay.toServiceDateTime;
        val currentResourceType = currentBookingFlowModel.currentResourceType

        when (currentBookingFlowModel.currentBookingType) {
            BookingType.Desk -> {
                bookResource()
            }
            BookingType.Car -> {
                // The availability response is delivered to carAvailabilityObserver on the main
                // thread.
                bookingInformation.getCarParking(currentBuildingId, start, end, currentResourceType)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { bookingSubscription = it }
                        .subscribe(carAvailabilityObserver)
            }
            BookingType.SiteVisit -> {
                // Same query as the car case, but the response goes to
                // siteVisitAvailabilityObserver.
                bookingInformation.getCarParking(currentBuildingId, start, end, currentResourceType)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { bookingSubscription = it }
                        .subscribe(siteVisitAvailabilityObserver)
            }
            BookingType.None -> {}
        }
    }

    /**
     * Cases: an error shows the booking error. If every floor has zero resources, which also holds
     * for an empty floor list, it shows the overflow message when overflow parking is enabled and
     * the error otherwise. Any other result is stored in the flow model before booking.
     */
    fun setCarResourceAvailability(result: ApiResult<BookResourceAvailability>) {
        if (result.isError) {
            confirmView.showBookingError()
        } else {
            result.data?.let { resourceAvailability ->
                if (resourceAvailability.floors.all { it.resources.size == 0 }) {
                    // handle overflow car park
                    if (currentBookingFlowModel.isOverflowCarParkEnabled) {
                        confirmView.showParkingOverflow()
                    } else {
                        confirmView.showBookingError()
                    }
                } else {
                    currentBookingFlowModel.setCarResourceAvailability(resourceAvailability)
                    bookResource()
                    // The early return keeps the busy indicator up until setBookResourceResult
                    // hides it.
                    return
                }
            }
        }
        // Also reached when the result has no error but null data; then only the busy indicator is
        // hidden and no message is shown.
        confirmView.hideBusy()
    }

    /**
     * Unlike the car path there is no overflow option: an error, or every floor having no
     * resources, shows the booking error. Null data without an error only hides the busy
     * indicator.
     */
    fun setSiteVisitResourceAvailability(result: ApiResult<BookResourceAvailability>) {
        val resourceAvailability = result.data
        if (result.isError || resourceAvailability?.floors?.all { it.resources.size == 0 } == true) {
            confirmView.showBookingError()
        } else {
            resourceAvailability?.let {
                currentBookingFlowModel.setSiteVisitResourceAvailability(resourceAvailability)
                bookResource()
                return
            }
        }
        confirmView.hideBusy()
    }

    /**
     * Builds an all-day request for the booking date. The resource id falls back to -1 when the
     * model has none, and the colleague's userId is sent only when booking on behalf, otherwise
     * null. The analytics event is logged before the request is sent.
     */
    private fun bookResource() {
        appAnalytics.logEvent(property = Property.bookingSummary, value = "Confirm booking")
        val date = currentBookingFlowModel.bookingDate.toServiceDate;
        val subject = currentBookingFlowModel.getSubject(context)
        val bookingRequest = BookingResourceRequest(
                date,
                subject,
                "",
                currentBookingFlowModel.resourceIdForBooking ?: -1,
                "00:00:00",
                true,
                0,
                if (isBookingOnBehalf) currentBookingFlowModel.colleagueDetails.userId else null
        )
        // This subscription replaces any stored availability Disposable, so onDestroy disposes the
        // booking request.
        bookingInformation.bookResource(bookingRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { bookingSubscription = it }
                .subscribe(bookResourceObserver)
    }

    /**
     * hideBusy runs after either branch, on success and on error.
     */
    fun setBookResourceResult(apiResult: ApiResult<BookingResourceResponse>) {
        if (isBookingOnBehalf) setReservedBookingResult(apiResult) else setStandardBookingResult(apiResult)
        confirmView.hideBusy()
    }

    private fun setReservedBookingResult(apiResult: ApiResult<BookingResourceResponse>) {
        if (apiResult.isError) {
            appAnalytics.logEvent(Category.confirmBooking, Property.confirmBooking, Value.bookingFailedApi)
            confirmView.showBookingError()
        } else {
            // The flow model is reset only on success, so after a failure the selections stay in
            // the model.
            currentBookingFlowModel.resetAttributes()
            appAnalytics.logEvent(Category.confirmBooking, Property.confirmBooking, Value.bookingSuccess)
            confirmView.showBookingReserved()
        }
    }

    private fun setStandardBookingResult(apiResult: ApiResult<BookingResourceResponse>) {
        if (apiResult.isError) {
            appAnalytics.logEvent(Category.confirmBooking, Property.confirmBooking, Value.bookingFailedApi)
            confirmView.showBookingError()
        } else {
            currentBookingFlowModel.resetAttributes()
            appAnalytics.logEvent(Category.confirmBooking, Property.confirmBooking, Value.bookingSuccess)
            confirmView.showBookingConfirmed()
        }
    }

    /**
     * Implemented by the screen; the presenter calls it only on the main thread, since every
     * request chain observes on AndroidSchedulers.mainThread().
     */
    interface ConfirmView {
        fun updateDeskBookingInfo(
                appResource: AppResource?,
                resourceName: String,
                resourceLocation: String,
                resourceAttributes: List<ResourceFeature>?,
                bookingDate: String,
                user: ColleagueDetails?
        )

        fun updateCarBookingInfo(appResource: AppResource?, resourceLocation: String, bookingDate: String)
        fun updateSiteVisitBookingInfo(appResource: AppResource?, resourceLocation: String, bookingDate: String)
        fun hideBusy()
        fun showBusy()
        fun showBookingConfirmed()
        fun showBookingReserved()
        fun showBookingError()
        fun showParkingOverflow()
        fun showBookingReservationError()
    }
}
