/*
 * Loads and marks the bookable days for the date-picking step of a booking flow, then reacts when
 * the user taps a day. onCreate must run first: it stores the view and gives this presenter to the
 * two observers. getAvailableDays combines building availability with either the user's own
 * appointments (Standard mode) or a colleague's availability (other modes), and the matching
 * observer hands the combined result to setDaysAvailability or setUsersAvailabilityDetails. Those
 * callbacks fill the shared fields, build fresh DateModel rows and push them to the view.
 * dateSelected reads the flags on a tapped row to show a dialog, store the date and navigate, or
 * open overflow parking.
 */
package com.symetia.myworkplace.ui.booking.selectdate

import com.symetia.myworkplace.data.api.model.ApiResult
import com.symetia.myworkplace.data.api.model.response.Appointment
import com.symetia.myworkplace.data.api.model.response.AvailabilityStatus
import com.symetia.myworkplace.data.api.model.response.DaysAvailability
import com.symetia.myworkplace.data.api.model.response.DaysAvailabilitySummary
import com.symetia.myworkplace.data.api.model.response.UsersSummary
import com.symetia.myworkplace.data.api.model.response.getAvailabilitySummary
import com.symetia.myworkplace.data.api.model.response.isCar
import com.symetia.myworkplace.data.api.model.response.isDesk
import com.symetia.myworkplace.data.api.model.response.isSiteVisit
import com.symetia.myworkplace.domain.model.AppConstants
import com.symetia.myworkplace.domain.model.BookingMode
import com.symetia.myworkplace.domain.model.BookingType
import com.symetia.myworkplace.domain.model.CurrentBookingFlowModel
import com.symetia.myworkplace.domain.usecase.BookingInformation
import com.symetia.myworkplace.telemetry.AppAnalytics
import com.symetia.myworkplace.telemetry.Category
import com.symetia.myworkplace.telemetry.Property
import com.symetia.myworkplace.util.extension.unsubscribe
import com.symetia.myworkplace.utils.toLocalDate
import com.symetia.myworkplace.utils.toAnalyticsDate
import com.symetia.myworkplace.utils.toDisplayDate
import com.symetia.myworkplace.utils.toServiceDate
import com.symetia.myworkplace.utils.weekdayName
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SelectDatePresenter @Inject constructor(
    val bookingInformation: BookingInformation,
    val currentBookingFlowModel: CurrentBookingFlowModel,
    private val daysAvailabilityObserver: DaysAvailabilityObserver,
    private val daysAvailabilityWithUserSummaryObserver: DaysAvailabilityWithUserSummaryObserver,
    private val appAnalytics: AppAnalytics
) {

    /**
     * Per-day building summaries from the last non-empty response. This field is reassigned only
     * on success, so a failed load keeps the previous values.
     */
    private var daysAvailability = listOf<DaysAvailabilitySummary>()
    /**
     * Availability entries for the colleague, taken from the last user in the summary response.
     * Like daysAvailability, it is kept when the response has no data.
     */
    private var userAvailability = listOf<AvailabilityStatus>()
    /**
     * Appointments filtered to the current booking type. An empty or missing response leaves the
     * earlier list in place.
     */
    private var bookings = listOf<Appointment>()
    /**
     * Set in doOnSubscribe so onDestroy can dispose the pending request. Each call to
     * getAvailableDays overwrites it with the newest subscription.
     */
    private var daysSubscription: Disposable? = null
    /**
     * Assigned in onCreate. Calling any presenter method that uses the view before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectDateView: SelectDateView

    fun onCreate(view: SelectDateView) {
        this.selectDateView = view
        daysAvailabilityObserver.setPresenter(this)
        daysAvailabilityWithUserSummaryObserver.setPresenter(this)
    }

    fun getAvailableDays() {
        selectDateView.showBusy()
        // When no building is chosen, -1 is sent to the service unchanged.
        val buildingId = currentBookingFlowModel.currentBuildingId ?: -1
        val resourceType = currentBookingFlowModel.currentResourceType
        val fromDate = currentBookingFlowModel.currentDate.toServiceDate
        // The building range and the colleague range use separate AppConstants offsets, so they
        // can end on different dates.
        val toDate = currentBookingFlowModel.getDateWith(AppConstants.DaysAvailabilityDateRange).toServiceDate

        if (currentBookingFlowModel.bookingMode == BookingMode.Standard) {
            // zip waits until both requests emit and pairs their first results. An error from
            // either request fails the combined stream. The work runs on the io scheduler, and the
            // observer receives the result on the main thread.
            Observable.zip(
                bookingInformation.getAppointments(),
                bookingInformation.getDaysAvailability(
                    buildingId,
                    fromDate,
                    toDate,
                    resourceType
                ),
                DaysAvailabilityWithAppointmentsZipper()
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { daysSubscription = it }
                .subscribe(daysAvailabilityObserver)

        } else {
            val colleagueId = currentBookingFlowModel.colleagueDetails.userId.toString()
            val usersToDate = currentBookingFlowModel.getDateWith(AppConstants.UsersAvailabilityDateRange).toServiceDate
            Observable.zip(
                bookingInformation.getUsersAvailability(
                    colleagueId,
                    fromDate,
                    usersToDate,
                    resourceType
                ),
                bookingInformation.getDaysAvailability(
                    buildingId,
                    fromDate,
                    toDate,
                    resourceType
                ),
                DaysAvailabilityWithUserSummaryZipper()
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { daysSubscription = it }
                .subscribe(daysAvailabilityWithUserSummaryObserver)

        }
    }

    fun setDaysAvailability(result: DaysAvailabilityWithAppointments) {
        // The rows come from the flow model's day list, while the summaries fill daysAvailability
        // and bookings before any row is marked.
        val days = getDays()
        getBuildingAvailabilitySummary(result.availability)
        getBookingsList(result.appointments)
        // If no building summary was ever stored, no rows reach the view, but hideBusy still runs.
        // The summary step may already have shown the retry prompt.
        if (daysAvailability.isNotEmpty()) {
            days.forEach { day ->
                val bookingStatus = getBookingStatusStandardBooking(
                    bookings,
                    day
                )
                // Example: for a desk booking with one desk appointment on the day, the pair is
                // (true, false), so the row is marked booked and not as a site visit.
                day.alreadyBookedDate = bookingStatus.first
                day.isSiteVisit = bookingStatus.second
                // This flag blocks navigation in dateSelected even when the day has free
                // resources, but only for appointments at the current building on that date.
                day.alreadyBookedForBuilding = bookings.any {
                    it.location.buildingId == currentBookingFlowModel.currentBuildingId && it.bookedDate.toLocalDate() == day.date.toLocalDate()
                }
                day.showOverflowCarPark = currentBookingFlowModel.isOverflowCarParkEnabled
                // availableStatus is set only for days that are not already booked. Booked days
                // keep DateModel's default. Example: a summary for the day with
                // resourcesAvailableCount 3 gives true, and a count of 0 gives false.
                if (daysAvailability.size > 0 && !day.alreadyBookedDate) {
                    day.availableStatus = daysAvailability.any {
                        it.startDate.toLocalDate() == day.date.toLocalDate() && it.resourcesAvailableCount > 0
                    }
                }
            }
            selectDateView.setDays(days)
        }
        selectDateView.hideBusy()
    }

    // A site visit day counts as booked once 10 bookings exist on it
    private fun getBookingStatusStandardBooking(
        bookings: List<Appointment>,
        dateModel: DateModel
    ): Pair<Boolean, Boolean> {
        // For site visits, the count covers every appointment on that date. getBookingsList has
        // already narrowed these to site visits. The day is booked once the count reaches
        // AppConstants.MaxSiteVisitBookings. The second element marks the row as a site visit.
        return if (currentBookingFlowModel.currentBookingType == BookingType.SiteVisit) {
            val bookingCount =
                bookings.count { it.bookedDate.toLocalDate() == dateModel.date.toLocalDate() }
            Pair(bookingCount >= AppConstants.MaxSiteVisitBookings, true)
        } else
            Pair(
                bookings.any { it.bookedDate.toLocalDate() == dateModel.date.toLocalDate() },
                false
            )
    }

    /**
     * Same rule as the standard case, but it counts the colleague's availability entries. For
     * other booking types, a day is booked only when an entry on that date has isAvailable set to
     * false.
     */
    private fun getBookingStatusForBoBo(
        userAvailability: List<AvailabilityStatus> = emptyList(),
        dateModel: DateModel
    ): Pair<Boolean, Boolean> {
        return if (currentBookingFlowModel.currentBookingType == BookingType.SiteVisit) {
            val bookingCount =
                userAvailability.count { it.startDate.toLocalDate() == dateModel.date.toLocalDate() }
            Pair(bookingCount >= AppConstants.MaxSiteVisitBookings, true)
        } else
            Pair(
                userAvailability.any { it.startDate.toLocalDate() == dateModel.date.toLocalDate() && !it.isAvailable },
                false
            )
    }

    fun setUsersAvailabilityDetails(result: DaysAvailabilityWithUserSummary) {
        val days = getDays()
        getBuildingAvailabilitySummary(result.availability)
        getUserSummaryData(result.userSummary)
        // Rows are sent to the view only when both the colleague data and the building data are
        // present. Each marked row is flagged isBoBo.
        if (userAvailability.isNotEmpty() && daysAvailability.isNotEmpty()) {
            days.forEach { day ->
                val bookingStatus = getBookingStatusForBoBo(
                    userAvailability,
                    day
                )
                day.isBoBo = true
                day.alreadyBookedDate = bookingStatus.first
                day.isSiteVisit = bookingStatus.second
                day.showOverflowCarPark = currentBookingFlowModel.isOverflowCarParkEnabled
                if (daysAvailability.size > 0 && !day.alreadyBookedDate) {
                    day.availableStatus = daysAvailability.any {
                        it.startDate.toLocalDate() == day.date.toLocalDate() && it.resourcesAvailableCount > 0
                    }
                }
            }
            selectDateView.setDays(days)
        }
        selectDateView.hideBusy()
    }

    /**
     * Only the last user in the response is read. When data is null, the method logs an event and
     * shows the retry prompt.
     */
    private fun getUserSummaryData(result: ApiResult<UsersSummary>) {
        result.data?.let {
            userAvailability = it.users.last().getAvailabilitySummary()
        }
            ?: run {
                appAnalytics.logEvent(
                    Category.selectDate,
                    Property.error,
                    "Could not get user availability"
                )
                setError()
            }
    }

    /**
     * Desk, SiteVisit and Car each keep only their matching appointments, and any other type
     * yields an empty list. Null data is logged but does not trigger retry.
     */
    private fun getBookingsList(result: ApiResult<List<Appointment>>) {
        val resourceBookingType = currentBookingFlowModel.currentBookingType
        result.data?.let {
            if (it.isNotEmpty()) {
                bookings = when (resourceBookingType) {
                    BookingType.Desk -> it.filter { res -> res.isDesk }
                    BookingType.SiteVisit -> it.filter { res -> res.isSiteVisit }
                    BookingType.Car -> it.filter { res -> res.isCar }
                    else -> listOf()
                }
            }
        }
            ?: run {
                appAnalytics.logEvent(
                    Category.selectDate,
                    Property.error,
                    "Could not get user appointments for availability"
                )
            }
    }

    /**
     * The method has three outcomes: a non-empty summary is stored; an empty summary or null data
     * is logged with its own message, and both show the retry prompt.
     */
    private fun getBuildingAvailabilitySummary(buildingAvailability: ApiResult<DaysAvailability>) {
        buildingAvailability.data?.let {
            if (it.availabilitySummary.size > 0)
                daysAvailability = it.availabilitySummary
            else {
                appAnalytics.logEvent(
                    Category.selectDate,
                    Property.error,
                    "Could not get days availability summary"
                )
                setError()
            }
        }
            ?: run {
                appAnalytics.logEvent(
                    Category.selectDate,
                    Property.error,
                    "Could not get days availability"
                )
                setError()
            }
    }

    fun setError() {
        selectDateView.showRetry()
    }

    /**
     * Builds new DateModel objects on each call, so flags from the previous load never carry over
     * to the next one.
     */
    fun getDays(): List<DateModel> {
        return this.currentBookingFlowModel.days.map {
            DateModel(
                date = it,
                dateText = it.toDisplayDate,
                weekDayName = it.weekdayName
            )
        }
    }

    /**
     * The checks run in this order: an already-booked day shows a dialog, then a free day
     * navigates, then an unavailable day may open overflow parking.
     */
    fun dateSelected(dateModel: DateModel) {
        appAnalytics.logEvent(
            Category.dateSelection,
            Property.selectDate,
            dateModel.date.toAnalyticsDate
        )
        val resourceBookingType = currentBookingFlowModel.currentBookingType
        val bookingMode = currentBookingFlowModel.bookingMode

        // An already-booked SiteVisit day, or a booked Car day outside Standard mode, falls into
        // the empty branches and shows nothing.
        if (dateModel.alreadyBookedDate) {
            if (bookingMode == BookingMode.Standard) {
                when (resourceBookingType) {
                    BookingType.Desk -> selectDateView.showDeskBookedDialog()
                    BookingType.Car -> selectDateView.showCarParkBookedDialog()
                    else -> {
                    }
                }
            } else {
                when (resourceBookingType) {
                    BookingType.Desk ->
                        selectDateView.showBoBoDeskBookedDialog()
                    else -> {
                    }
                }
            }
        } else if (dateModel.availableStatus && !dateModel.alreadyBookedForBuilding) {
            // The date is saved to the flow model before navigating, so the next screen reads the
            // chosen day. A day that is available but already booked at this building matches no
            // branch.
            currentBookingFlowModel.setBookingDate(dateModel.date)
            when (resourceBookingType) {
                BookingType.Desk -> selectDateView.moveToSelectFeatures()
                BookingType.Car -> selectDateView.moveToConfirmCarParking()
                BookingType.SiteVisit -> selectDateView.moveToConfirmSiteVisit()
                else -> {
                }
            }
        } else if (!dateModel.availableStatus) {
            // An unavailable day does nothing unless overflow car parking is enabled in the flow
            // model.
            if (dateModel.showOverflowCarPark)
                selectDateView.moveToOverFlowCarParking()
        }
    }

    fun getTitleId(): Int {
        return currentBookingFlowModel.titleId
    }

    fun onDestroy() {
        // Uses the handle from the most recent getAvailableDays call. It is null if no request was
        // ever subscribed.
        daysSubscription.unsubscribe()
    }

    /**
     * Screen callbacks the presenter drives. showBusy and hideBusy bracket each load, and
     * showRetry is called from setError.
     */
    interface SelectDateView {
        fun showBusy()
        fun hideBusy()
        fun setDays(daysList: List<DateModel>)
        fun showDeskBookedDialog()
        fun showBoBoDeskBookedDialog()
        fun showCarParkBookedDialog()
        fun moveToSelectFeatures()
        fun moveToConfirmSiteVisit()
        fun moveToConfirmCarParking()
        fun moveToOverFlowCarParking()
        fun showRetry()
    }
}
