/*
 * Declares the Retrofit calls for resource booking: buildings, floors and their availability, the
 * user's own bookings, other users' availability, and creating, confirming or cancelling bookings.
 * Each method returns an unexecuted Call, so nothing is sent until the caller runs execute or
 * enqueue. Dates are plain strings, and their format is left to the caller.
 */
package com.symetia.myworkplace.data.api.service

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
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface BookingDataService {
    /**
     * buildingId fills the path segment, and the date range and resourceType go in the query
     * string.
     */
    @GET("api/Buildings/{buildingId}/summary")
    fun getDaysAvailability(
        @Path("buildingId") buildingId: Int,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("resourceType") resourceType: Int
    ): Call<DaysAvailability>

    /**
     * The query keys differ from the Kotlin names here: startDate is sent as date, and
     * selectedResources is sent as selectedAttributeId.
     */
    @GET("api/Buildings/{buildingId}/floors/summary")
    fun getBuildingFloorsAvailability(
        @Path("buildingId") buildingId: Int,
        @Query("resourceType") resourceType: Int,
        @Query("date") startDate: String,
        @Query("selectedAttributeId") selectedResources: String
    ): Call<BuildingAvailability>

    @GET("api/Bookings/{buildingId}/floors")
    fun getBuildingFloors(
        @Path("buildingId") buildingId: Int,
        @Query("resourceType") resourceType: Int
    ): Call<List<Floor>>

    /**
     * Needs both the building id and the floor id in the path. afterNoMatch and imageFormat are
     * passed through as query values without checks here.
     */
    @GET("api/Bookings/{buildingId}/floors/{floorId}/availability")
    fun getAvailableDesks(
        @Path("buildingId") buildingId: Int,
        @Path("floorId") floorId: Int,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("resourceType") resourceType: Int,
        @Query("selectedAttributeId") selectedResourceId: String,
        @Query("imageFormat") imageFormat: String,
        @Query("afterNoMatch") afterNoMatch: Boolean
    ): Call<FloorAvailability>

    /**
     * Returns one booking by its id, with imageFormat passed to the server as a query value.
     */
    @GET("api/Bookings/{bookingId}")
    fun getAppointmentDetail(
        @Path("bookingId") bookingId: Int,
        @Query("imageFormat") imageFormat: String
    ): Call<Appointment>

    /**
     * Takes no parameters, so the server decides whose bookings to return.
     */
    @GET("api/Me/bookings")
    fun getUserAppointments(): Call<List<Appointment>>

    @GET("api/Me/booked-buildings")
    fun getPastBookedBuildings(@Query("resourceType") resourceType: Int): Call<List<Building>>

    @GET("api/Buildings/customerLocations")
    fun getLocations(@Query("resourceType") resourceType: Int): Call<List<Building>>

    @GET("api/Me/booked-users")
    fun getRecentlyBookedUsers(): Call<UsersSummary>

    /**
     * Every argument is nullable, and Retrofit leaves out a query parameter whose value is null,
     * so callers can send only the filters they need.
     */
    @GET("api/Users")
    fun getUserAvailabilitySummary(
        @Query("id") queryIds: String?,
        @Query("includeAvailability") isAvailable: Boolean?,
        @Query("availabilityStartDate") startDate: String?,
        @Query("availabilityEndDate") endDate: String?,
        @Query("availabilityResourceType") resourceType: Int?,
        @Query("filter") filter: String?
    ): Call<UsersSummary>

    @GET("api/Bookings/{buildingId}/availability")
    fun getAvailableResourceForBuilding(
        @Path("buildingId") buildingId: Int,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("resourceType") resourceType: Int
    ): Call<BookResourceAvailability>

    /**
     * The request object is serialized into the body by the converter configured on the Retrofit
     * instance.
     */
    @POST("api/Bookings")
    fun confirmResourceBooking(@Body resourceRequest: BookingResourceRequest): Call<BookingResourceResponse>

    /**
     * This call and cancelBooking both post with no body, carry only the booking id in the path,
     * and return an Appointment.
     */
    @POST("api/Bookings/{bookingId}/confirm")
    fun confirmReservedBooking(@Path("bookingId") bookingId: Int): Call<Appointment>

    @POST("api/Bookings/{bookingId}/cancel")
    fun cancelBooking(@Path("bookingId") bookingId: Int): Call<Appointment>

}
