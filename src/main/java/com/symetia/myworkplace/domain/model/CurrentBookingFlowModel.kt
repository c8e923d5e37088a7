/*
 * Holds the state of one in-progress booking for a desk, car park or site visit. It keeps a
 * separate selection model for each type and routes every setter and getter to the model that
 * matches currentBookingType. Callers must call setBookingType first. Setters for a type other
 * than the current one are ignored, and getters then return null, empty or fallback values.
 * Setting the type to None, directly or through cancelCurrentBookingFlow, replaces all three
 * models, the colleague details and the mode with fresh values. Location strings come from the
 * extension functions at the end.
 */
package com.symetia.myworkplace.domain.model

import android.content.Context
import com.symetia.myworkplace.R
import com.symetia.myworkplace.data.api.model.response.BookResourceAvailability
import com.symetia.myworkplace.data.api.model.response.BookingOption
import com.symetia.myworkplace.data.api.model.response.Building
import com.symetia.myworkplace.data.api.model.response.BuildingFloor
import com.symetia.myworkplace.data.api.model.response.ResourceAttribute
import com.symetia.myworkplace.data.api.model.response.ResourceAttributeGroup
import com.symetia.myworkplace.data.api.model.response.ResourceAvailability
import com.symetia.myworkplace.data.api.model.response.User
import com.symetia.myworkplace.data.api.model.response.name
import com.symetia.myworkplace.data.api.model.response.UserDetails
import java.time.LocalDateTime
import java.util.Locale

open class CurrentBookingFlowModel {
    private var userAccount: User? = null

    /**
     * Each per-type model survives switches between Desk, Car and SiteVisit; only a switch to None
     * discards them.
     */
    private var deskBookingModel: DeskBookingModel = DeskBookingModel()
    private var carBookingModel: CarBookingModel = CarBookingModel()
    private var siteVisitBookingModel: SiteVisitBookingModel = SiteVisitBookingModel()

    var currentBookingType = BookingType.None
        private set
    private var currentBookingMode = BookingMode.Standard

    /**
     * Mutated in place by setColleagueDetails, so a reference obtained from colleagueDetails sees
     * later updates until a reset swaps in a new instance.
     */
    private var currentColleagueDetails = ColleagueDetails()
    var bookingBehalfOptions = listOf<BookingOption>()

    // TODO: Hard coded value
    private var overFlowParkingTenants = listOf("symetia")

    /**
     * first throws NoSuchElementException if the shared appResourceTypes list has no entry with
     * that name, which would make construction of this model fail.
     */
    val appDeskResource = appResourceTypes.first { it.resourceName == ResourceName.Desk }
    val appCarResource = appResourceTypes.first { it.resourceName == ResourceName.CarPark }

    fun daysAvailabilityStartDate() = LocalDateTime.now()

    fun daysAvailabilityEndDate() = LocalDateTime.now()

    /**
     * The mode is set before the None check, but resetBookingInformation then forces Standard
     * anyway, so the flag has no effect when clearing the flow.
     */
    fun setBookingType(bookingType: BookingType, isBookingBehalfOf: Boolean = false) {
        currentBookingType = bookingType
        bookingMode = if (isBookingBehalfOf) BookingMode.BookingOnBehalf else BookingMode.Standard
        if (currentBookingType == BookingType.None) {
            resetBookingInformation()
        }
    }

    var bookingMode: BookingMode
        get() = currentBookingMode
        set(bookingMode) {
            currentBookingMode = bookingMode
        }

    var userDetails: User?
        get() = userAccount
        set(user) {
            userAccount = user
        }

    /**
     * Copies the fields rather than keeping the UserDetails object; userId is stored as its string
     * form.
     */
    fun setColleagueDetails(user: UserDetails) {
        currentColleagueDetails.name = user.name
        currentColleagueDetails.userId = user.userId.toString()
        currentColleagueDetails.email = user.email
    }

    val colleagueDetails: ColleagueDetails
        get() = currentColleagueDetails

    /**
     * True only for a Car booking whose user tenant, lowercased, is in the tenant list; a null
     * user or tenant makes contains receive null and yields false.
     */
    val isOverflowCarParkEnabled: Boolean
        get() =
            if (currentBookingType == BookingType.Car
                && overFlowParkingTenants.contains(userAccount?.tenant?.lowercase(Locale.getDefault()))
            ) {
                true
            } else {
                false
            }

    /**
     * Standard mode picks the plain title and any other mode picks the on-behalf title;
     * BookingType.None yields 0, which is not a string resource id.
     */
    val titleId: Int
        get() =
            if (currentBookingMode == BookingMode.Standard)
                when (currentBookingType) {
                    BookingType.Desk -> R.string.title_book_desk
                    BookingType.Car -> R.string.title_car_booking
                    BookingType.SiteVisit -> R.string.title_site_visit
                    else -> 0
                }
            else
                when (currentBookingType) {
                    BookingType.Desk -> R.string.title_desk_book_on_behalf
                    BookingType.Car -> R.string.title_car_park_book_on_behalf
                    BookingType.SiteVisit -> R.string.title_site_visit_book_on_behalf
                    else -> 0
                }

    fun cancelCurrentBookingFlow() {
        setBookingType(BookingType.None)
    }

    /**
     * Does nothing when no booking type is set.
     */
    fun setSelectedLocation(building: Building) {
        when (currentBookingType) {
            BookingType.Desk -> deskBookingModel.selectedBuilding = building
            BookingType.Car -> carBookingModel.selectedBuilding = building
            BookingType.SiteVisit -> siteVisitBookingModel.selectedBuilding = building
            else -> {}
        }
    }

    fun setBookingDate(date: LocalDateTime) {
        when (currentBookingType) {
            BookingType.Desk -> deskBookingModel.selectedDate = date
            BookingType.Car -> carBookingModel.selectedDate = date
            BookingType.SiteVisit -> siteVisitBookingModel.selectedDate = date
            else -> {}
        }
    }

    /**
     * Ignored unless the flow is a car booking; the site-visit setter below follows the same rule
     * for site visits.
     */
    fun setCarResourceAvailability(bookResourceAvailability: BookResourceAvailability) {
        if (BookingType.Car == currentBookingType) {
            carBookingModel.selectedCarResource = bookResourceAvailability
        }
    }

    fun setSiteVisitResourceAvailability(bookResourceAvailability: BookResourceAvailability) {
        if (BookingType.SiteVisit == currentBookingType) {
            siteVisitBookingModel.selectedSiteVisitResource = bookResourceAvailability
        }
    }

    /**
     * Duplicates are detected by resourceAttributeId, so adding the same id twice keeps a single
     * entry.
     */
    fun addAttribute(attribute: ResourceAttribute) {
        if (BookingType.Desk === currentBookingType) {
            val isPresent =
                deskBookingModel.selectedAttributes.any { it.resourceAttributeId == attribute.resourceAttributeId }
            if (!isPresent) {
                deskBookingModel.selectedAttributes.add(attribute)
            }
        }
    }

    /**
     * remove is attempted only when an attribute with the same resourceAttributeId is already
     * present.
     */
    fun removeAttribute(attribute: ResourceAttribute) {
        if (BookingType.Desk === currentBookingType) {
            val isPresent =
                deskBookingModel.selectedAttributes.any { it.resourceAttributeId == attribute.resourceAttributeId }
            if (isPresent) {
                deskBookingModel.selectedAttributes.remove(attribute)
            }
        }
    }

    /**
     * Returns the live list, not a copy, so changes made by callers alter the desk selection
     * directly.
     */
    val selectedAttributes: MutableList<ResourceAttribute>? get() {
        if (BookingType.Desk === currentBookingType) {
            return deskBookingModel.selectedAttributes
        }
        return null
    }

    fun setResourceAttributes(group: List<ResourceAttributeGroup>) {
        if (BookingType.Desk === currentBookingType) {
            deskBookingModel.deskFeatureResourceAttributeGroup = group
        }

    }

    val resourceAttributeGroup: List<ResourceAttributeGroup>? get() {
        if (BookingType.Desk === currentBookingType) {
            return deskBookingModel.deskFeatureResourceAttributeGroup
        }
        return null
    }

    /**
     * Clears the desk attributes whatever the current booking type is.
     */
    fun resetAttributes() {
        deskBookingModel.selectedAttributes.clear()
    }

    /**
     * Desk returns the chosen desk's id. Car and site visit take the first floor with at least one
     * resource and pick one of its resources at random, so repeated reads can give different ids.
     * Example: floors holding 0 and 3 resources yield one of the three on the second floor.
     */
    val resourceIdForBooking: Int? get() {
        return when (currentBookingType) {
            BookingType.Desk -> deskBookingModel.selectedDesk?.resourceId
            BookingType.Car -> carBookingModel.selectedCarResource?.floors?.firstOrNull { it.resources.size > 0 }?.resources?.random()?.resourceId
            BookingType.SiteVisit -> siteVisitBookingModel.selectedSiteVisitResource?.floors?.firstOrNull { it.resources.size > 0 }?.resources?.random()?.resourceId
            else -> null
        }
    }

    val currentBuildingId: Int? get() {
        return when (currentBookingType) {
            BookingType.Desk -> deskBookingModel.selectedBuilding?.buildingId
            BookingType.Car -> carBookingModel.selectedBuilding?.buildingId
            BookingType.SiteVisit -> siteVisitBookingModel.selectedBuilding?.buildingId
            else -> null
        }
    }

    fun setSelectedFloor(floor: BuildingFloor) {
        when (currentBookingType) {
            BookingType.Desk -> deskBookingModel.selectedFloor = floor
            else -> {}
        }
    }

    val selectedFloor: BuildingFloor?
        get() {
            return when (currentBookingType) {
                BookingType.Desk -> deskBookingModel.selectedFloor
                else -> null
            }
        }

    fun setSelectedDesk(desk: ResourceAvailability) {
        if (BookingType.Desk === currentBookingType) {
            deskBookingModel.selectedDesk = desk
        }
    }

    val selectedDesk: ResourceAvailability? get() {
        if (BookingType.Desk === currentBookingType) {
            return deskBookingModel.selectedDesk
        }
        return null
    }

    val currentFloorId: Int? get() {
        return when (currentBookingType) {
            BookingType.Desk -> deskBookingModel.selectedFloor?.floorId
            else -> null
        }
    }

    /**
     * -1 signals that no booking type is set.
     */
    val currentResourceType: Int get() {
        return when (currentBookingType) {
            BookingType.Desk -> deskBookingModel.resourceType
            BookingType.Car -> carBookingModel.resourceType
            BookingType.SiteVisit -> siteVisitBookingModel.resourceType
            else -> -1
        }
    }

    /**
     * Looked up on each read; throws if appResourceTypes lacks the matching entry.
     */
    val selectedAppResource: AppResource? get() {
        return when (currentBookingType) {
            BookingType.Desk -> appResourceTypes.first { it.resourceName == ResourceName.Desk }
            BookingType.Car -> appResourceTypes.first { it.resourceName == ResourceName.CarPark }
            BookingType.SiteVisit -> appResourceTypes.first { it.resourceName == ResourceName.SiteVisit }
            else -> null
        }
    }

    /**
     * Only desk bookings carry a resource name; other types, or a desk flow with no desk chosen,
     * give an empty string.
     */
    val resourceName: String get() {
        return when (currentBookingType) {
            BookingType.Desk -> deskBookingModel.selectedDesk?.name ?: ""
            else -> ""
        }
    }

    val resourceLocation: String get() {
        return when (currentBookingType) {
            BookingType.Desk -> deskBookingModel.getResourceLocation()
            BookingType.Car -> carBookingModel.getResourceLocation()
            BookingType.SiteVisit -> siteVisitBookingModel.getResourceLocation()
            else -> ""
        }
    }

    /**
     * get date selected by the user
     */
    val bookingDate: LocalDateTime get() {
        // Desk always has a date, set when its model is created; car and site visit fall back to
        // the current time at each read when no date was chosen.
        return when (currentBookingType) {
            BookingType.Desk -> deskBookingModel.selectedDate
            BookingType.Car -> carBookingModel.selectedDate ?: LocalDateTime.now()
            BookingType.SiteVisit -> siteVisitBookingModel.selectedDate ?: LocalDateTime.now()
            else -> LocalDateTime.now()
        }

    }

    /**
     * Example: a desk date of the 10th gives the 16th, since DateRange is 6; without a selected
     * date the range ends six days from now.
     */
    fun getBookingRangeEndDate(): LocalDateTime {
        return when (currentBookingType) {
            BookingType.Desk -> deskBookingModel.selectedDate.plusDays(DateRange)
            BookingType.Car -> carBookingModel.selectedDate?.plusDays(DateRange)
                ?: LocalDateTime.now().plusDays(DateRange)

            BookingType.SiteVisit -> siteVisitBookingModel.selectedDate?.plusDays(DateRange)
                ?: LocalDateTime.now().plusDays(DateRange)

            else -> LocalDateTime.now().plusDays(DateRange)
        }

    }

    /**
     * Builds WeekendBookingDateRange (8) entries starting now, today plus 0 through 7 days, so a
     * Monday start runs to the following Monday.
     */
    val days: List<LocalDateTime> get() {
        return List(WeekendBookingDateRange.toInt()) { i ->
            LocalDateTime.now().plusDays(i.toLong())
        }
    }

    val currentDate: LocalDateTime get() {
        return LocalDateTime.now()
    }

    fun getDateWith(range: Long): LocalDateTime {
        return LocalDateTime.now().plusDays(range)
    }

    /**
     * Return subject based on the selected booking type
     */
    fun getSubject(context: Context): String {

        return when (currentBookingType) {
            BookingType.Desk -> context.getString(R.string.subject_desk)
            BookingType.Car -> context.getString(R.string.subject_carpark)
            BookingType.SiteVisit -> context.getString(R.string.subject_site_visit)
            else -> ""
        }
    }

    /* Reset the booking information */
    private fun resetBookingInformation() {
        // Fresh models clear every selection, including resetting the desk date to now and the
        // attributes to empty.
        deskBookingModel = DeskBookingModel()
        carBookingModel = CarBookingModel()
        siteVisitBookingModel = SiteVisitBookingModel()
        currentBookingMode = BookingMode.Standard
        currentColleagueDetails = ColleagueDetails()
    }

    /**
     * DateRange feeds getBookingRangeEndDate, and WeekendBookingDateRange sets how many entries
     * days holds.
     */
    companion object {
        const val DateRange: Long = 6
        const val WeekendBookingEnabled: Boolean = true
        const val WeekendBookingDateRange: Long = 8
    }
}

/**
 * Example: building name "A" with city "B" gives "A, B"; a null city gives just "A"; no building
 * gives "".
 */
fun DeskBookingModel.getResourceLocation() =
    selectedBuilding?.let {
        it.city?.let { city -> "${it.name}, $city" } ?: it.name
    } ?: ""

/**
 * Uses buildingName rather than name; null parts are dropped, so a city alone gives "B" and no
 * building gives "".
 */
fun SiteVisitBookingModel.getResourceLocation() = listOfNotNull(selectedBuilding?.buildingName, selectedBuilding?.city).joinToString(", ")

fun CarBookingModel.getResourceLocation() = listOfNotNull(selectedBuilding?.buildingName, selectedBuilding?.city).joinToString(", ")
