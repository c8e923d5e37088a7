/*
 * Models a booked appointment with its resource, location, timing and booker, and adds derived
 * properties. Each resource-type check looks up the entry in appResourceTypes with a given
 * resource name and compares its type with the appointment's resource type. The other properties
 * derive a confirmed flag, a booker display name and an expiry value.
 */
package com.symetia.myworkplace.data.api.model.response

import com.symetia.myworkplace.domain.model.appResourceTypes
import com.symetia.myworkplace.domain.model.AppointmentStatus
import com.symetia.myworkplace.domain.model.ResourceName
import com.symetia.myworkplace.utils.nextDay
import com.symetia.myworkplace.utils.toDate
import java.util.Date

data class Appointment(
        val appointmentId: Int,
        val userId: Int,
        val bookerFirstName: String?,
        val bookerLastName: String?,
        val bookedDate: Date,
        val location: Building,
        val floorId: Int,
        val floorName: String,
        val appointmentType: String,
        val subject: String,
        val description: String,
        val resource: Resource,
        val creationDateTime: String,
        val lastModifiedDateTime: String,
        val startDateTime: Date,
        val duration: Duration,
        val allDay: Boolean,
        val isCanceled: Boolean,
        val revisionNumber: Int,
        val status: String,
    val endDateTime: String,
    val signature: String,
    val note: Any,
    val resourceUID: Int,
    val creationAccount: String,
    val creationSystem: Int,
    val updateDateTime: Any,
    val bookerIsLoginToSystem: Boolean,
    val currentUserIsAttending: Boolean
)

/**
 * first throws NoSuchElementException if appResourceTypes has no entry named Desk; each check
 * below behaves the same for its own name.
 */
val Appointment.isDesk get() = this.resource.type == appResourceTypes.first { it.resourceName == ResourceName.Desk }.resourceType

val Appointment.isSiteVisit get() = this.resource.type == appResourceTypes.first { it.resourceName == ResourceName.SiteVisit }.resourceType

val Appointment.isBookingOnBehalf get() = this.resource.type == appResourceTypes.first { it.resourceName == ResourceName.BookingOnBehalf }.resourceType

val Appointment.isCar get() = this.resource.type == appResourceTypes.first { it.resourceName == ResourceName.CarPark }.resourceType

val Appointment.isMeetingRoom get() = this.resource.type == appResourceTypes.first { it.resourceName == ResourceName.MeetingRoom }.resourceType

val Appointment.isCollaborationSpace get() = this.resource.type == appResourceTypes.first { it.resourceName == ResourceName.CollaborationSpace }.resourceType

/**
 * True only when the status text exactly equals the constant's name, including case.
 */
val Appointment.isConfirmed get() = this.status == AppointmentStatus.BOOKED.name

/**
 * A null first name gives an empty string; a null last name leaves "Ann " trimmed to "Ann".
 */
val Appointment.bookerFullName get() = if (bookerFirstName != null) "$bookerFirstName ${bookerLastName.orEmpty()}".trimEnd() else ""

/**
 * Parses the creation timestamp and takes the next day; if nextDay yields null, the result is an
 * empty string.
 */
val Appointment.expiryTime get() = creationDateTime.toDate().nextDay ?: ""
