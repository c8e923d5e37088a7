package com.symetia.myworkplace.data.api.model.response

import com.symetia.myworkplace.domain.model.appResourceTypes
import com.symetia.myworkplace.domain.model.AppointmentStatus
import com.symetia.myworkplace.domain.model.ResourceName
import com.symetia.myworkplace.utils.getNextDay
import com.symetia.myworkplace.utils.toDate

data class Appointment(
    val appointmentId: Any,
    val resource: Resource,
    val startDateTime: String,
    val endDateTime: String,
    val status: String,
    val signature: String,
    val note: Any,
    val resourceUID: Int,
    val creationDateTime: String,
    val creationAccount: String,
    val creationSystem: Int,
    val updateDateTime: Any,
    val bookerFirstName: String?,
    val bookerLastName: String?,
    val bookerIsLoginToSystem: Boolean,
    val currentUserIsAttending: Boolean
)

val Appointment.isDesk get() = this.resource.type == appResourceTypes.first { it.resourceName == ResourceName.Desk }.resourceType

val Appointment.isSiteVisit get() = this.resource.type == appResourceTypes.first { it.resourceName == ResourceName.SiteVisit }.resourceType

val Appointment.isBookingOnBehalf get() = this.resource.type == appResourceTypes.first { it.resourceName == ResourceName.BookingOnBehalf }.resourceType

val Appointment.isCar get() = this.resource.type == appResourceTypes.first { it.resourceName == ResourceName.CarPark }.resourceType

val Appointment.isMeetingRoom get() = this.resource.type == appResourceTypes.first { it.resourceName == ResourceName.MeetingRoom }.resourceType

val Appointment.isCollaborationSpace get() = this.resource.type == appResourceTypes.first { it.resourceName == ResourceName.CollaborationSpace }.resourceType

val Appointment.isConfirmed get() = this.status == AppointmentStatus.BOOKED.name

val Appointment.bookerFullName get() = if (bookerFirstName != null) "$bookerFirstName $bookerLastName" else ""

val Appointment.expiryTime get() = creationDateTime?.toDate()?.getNextDay() ?: ""
