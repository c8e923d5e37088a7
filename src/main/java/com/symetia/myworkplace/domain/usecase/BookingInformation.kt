/*
 * Groups the booking reads and writes behind one injectable use case. Each method wraps a
 * BookingDataService call in Observable.fromCallable, so the service method is invoked only on
 * subscription and again on every resubscription. An exception thrown inside reaches subscribers
 * as onError. Every method except getPastBookedBuildings routes through ApiCallResultExecutor and
 * emits an ApiResult. Dates and attribute ids travel as strings, exactly as the caller formats
 * them.
 */
package com.symetia.myworkplace.domain.usecase

import com.symetia.myworkplace.data.api.ApiCallExecutor
import com.symetia.myworkplace.data.api.ApiCallResultExecutor
import com.symetia.myworkplace.data.api.model.ApiResult
import com.symetia.myworkplace.data.api.model.request.BookingResourceRequest
import com.symetia.myworkplace.data.api.model.response.Appointment
import com.symetia.myworkplace.data.api.model.response.BookResourceAvailability
import com.symetia.myworkplace.data.api.model.response.BookingResourceResponse
import com.symetia.myworkplace.data.api.model.response.Building
import com.symetia.myworkplace.data.api.model.response.BuildingAvailability
import com.symetia.myworkplace.data.api.model.response.DaysAvailability
import com.symetia.myworkplace.data.api.model.response.Floor
import com.symetia.myworkplace.data.api.model.response.FloorAvailability
import com.symetia.myworkplace.data.api.model.response.UsersSummary
import com.symetia.myworkplace.data.api.service.BookingDataService
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Two executors are injected because the emitted types differ. ApiCallResultExecutor yields
 * ApiResult values, while ApiCallExecutor yields the body type itself.
 */
class BookingInformation @Inject constructor(
    private val apiCallExecutor: ApiCallExecutor,
    private val apiCallResultExecutor: ApiCallResultExecutor,
    private val bookingDataService: BookingDataService
) {

    /**
     * Lists the buildings that offer the given resource type.
     */
    fun getLocations(resourceType: Int): Observable<ApiResult<List<Building>>> {
        return Observable.fromCallable {
            apiCallResultExecutor.executeCall(bookingDataService.getLocations(resourceType = resourceType))
        }
    }

    /**
     * The date range is passed as given, with no check that startDate precedes endDate.
     */
    fun getDaysAvailability(buildingId: Int, startDate: String, endDate: String, resourceType: Int):
            Observable<ApiResult<DaysAvailability>> {
        return Observable.fromCallable {
            apiCallResultExecutor.executeCall(
                bookingDataService.getDaysAvailability(
                    buildingId = buildingId,
                    startDate = startDate,
                    endDate = endDate,
                    resourceType = resourceType
                )
            )
        }
    }

    /**
     * Shares getUserAvailabilitySummary with searchUsers. Here the ids, dates and resource type
     * are set, isAvailable is forced to true, and the text filter stays null.
     */
    fun getUsersAvailability(userIds: String, startDate: String, endDate: String, resourceType: Int):
            Observable<ApiResult<UsersSummary>> {
        return Observable.fromCallable {
            apiCallResultExecutor.executeCall(
                bookingDataService.getUserAvailabilitySummary(
                    queryIds = userIds,
                    isAvailable = true,
                    startDate = startDate,
                    endDate = endDate,
                    resourceType = resourceType,
                    filter = null
                )
            )
        }
    }

    /**
     * Same endpoint in search mode: only filter carries the query, and every other argument is
     * null, so no date range or availability restriction is passed.
     */
    fun searchUsers(query: String): Observable<ApiResult<UsersSummary>> {
        return Observable.fromCallable {
            apiCallResultExecutor.executeCall(
                bookingDataService.getUserAvailabilitySummary(
                    queryIds = null,
                    isAvailable = null,
                    startDate = null,
                    endDate = null,
                    resourceType = null,
                    filter = query
                )
            )
        }
    }

    /**
     * Floors are requested for a building without dates, unlike getFloorsWithAvailability.
     */
    fun getFloors(buildingId: Int, resourceType: Int): Observable<ApiResult<List<Floor>>> {
        return Observable.fromCallable {
            apiCallResultExecutor.executeCall(
                bookingDataService.getBuildingFloors(
                    buildingId = buildingId,
                    resourceType = resourceType
                )
            )
        }
    }

    /**
     * The single date goes out as startDate, with no end date, and selectedAttributeId is passed
     * as selectedResources.
     */
    fun getFloorsWithAvailability(
        buildingId: Int,
        resourceType: Int,
        date: String,
        selectedAttributeId: String
    ): Observable<ApiResult<BuildingAvailability>> {
        return Observable.fromCallable {
            apiCallResultExecutor.executeCall(
                bookingDataService.getBuildingFloorsAvailability(
                    buildingId = buildingId,
                    resourceType = resourceType,
                    startDate = date,
                    selectedResources = selectedAttributeId
                )
            )
        }
    }

    /**
     * This is the only method using ApiCallExecutor, so subscribers get a bare List<Building>
     * rather than an ApiResult.
     */
    fun getPastBookedBuildings(resourceType: Int): Observable<List<Building>> {
        return Observable.fromCallable {
            apiCallExecutor.executeCall(bookingDataService.getPastBookedBuildings(resourceType))
        }
    }

    /**
     * Takes no arguments; the service call alone decides whose appointments are returned.
     */
    fun getAppointments(): Observable<ApiResult<List<Appointment>>> {
        return Observable.fromCallable {
            apiCallResultExecutor.executeCall(bookingDataService.getUserAppointments())
        }
    }

    /**
     * The appointment id is forwarded as bookingId, and imageFormat passes through unchanged.
     */
    fun getAppointment(appointmentId: Int, imageFormat: String): Observable<ApiResult<Appointment>> {
        return Observable.fromCallable {
            apiCallResultExecutor.executeCall(
                bookingDataService.getAppointmentDetail(
                    bookingId = appointmentId,
                    imageFormat = imageFormat
                )
            )
        }
    }

    /**
     * Parameters map one to one onto getAvailableDesks, with renames only: selectedAttributeId
     * becomes selectedResourceId and noMatches becomes afterNoMatch.
     */
    fun getDesks(
        buildingId: Int,
        floorId: Int,
        startDate: String,
        endDate: String,
        resourceType: Int,
        selectedAttributeId: String,
        imageFormat: String,
        noMatches: Boolean
    ): Observable<ApiResult<FloorAvailability>> {
        return Observable.fromCallable {
            apiCallResultExecutor.executeCall(
                bookingDataService.getAvailableDesks(
                    buildingId = buildingId,
                    floorId = floorId,
                    startDate = startDate,
                    endDate = endDate,
                    resourceType = resourceType,
                    selectedResourceId = selectedAttributeId,
                    imageFormat = imageFormat,
                    afterNoMatch = noMatches
                )
            )
        }
    }

    /**
     * The resource kind comes solely from resourceType. This method adds no filter of its own
     * before calling getAvailableResourceForBuilding.
     */
    fun getCarParking(
        buildingId: Int,
        startDate: String,
        endDate: String,
        resourceType: Int
    ): Observable<ApiResult<BookResourceAvailability>> {
        return Observable.fromCallable {
            apiCallResultExecutor.executeCall(
                bookingDataService.getAvailableResourceForBuilding(
                    buildingId = buildingId,
                    startDate = startDate,
                    endDate = endDate,
                    resourceType = resourceType
                )
            )
        }
    }


    /**
     * The request object is passed to confirmResourceBooking without any checks or changes here.
     */
    fun bookResource(bookingResourceRequest: BookingResourceRequest): Observable<ApiResult<BookingResourceResponse>> {
        return Observable.fromCallable {
            apiCallResultExecutor.executeCall(
                bookingDataService.confirmResourceBooking(
                    bookingResourceRequest
                )
            )
        }
    }

    /**
     * Takes only a booking id and emits the Appointment returned by the service, wrapped in
     * ApiResult.
     */
    fun confirmReservedBooking(bookingId: Int): Observable<ApiResult<Appointment>> {
        return Observable.fromCallable {
            apiCallResultExecutor.executeCall(
                bookingDataService.confirmReservedBooking(
                    bookingId
                )
            )
        }
    }

    /**
     * Like confirmReservedBooking, this needs only the booking id and emits an
     * ApiResult<Appointment>.
     */
    fun cancelBooking(bookingId: Int): Observable<ApiResult<Appointment>> {
        return Observable.fromCallable {
            apiCallResultExecutor.executeCall(bookingDataService.cancelBooking(bookingId))
        }
    }

    /**
     * Uses the same UsersSummary type as the availability and search methods, so callers can
     * render all three alike.
     */
    fun getRecentlyBookedUsers(): Observable<ApiResult<UsersSummary>> {
        return Observable.fromCallable {
            apiCallResultExecutor.executeCall(bookingDataService.getRecentlyBookedUsers())
        }
    }
}
