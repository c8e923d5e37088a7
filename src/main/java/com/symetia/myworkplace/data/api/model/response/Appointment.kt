package com.symetia.myworkplace.data.api.model.response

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
        val status: String
)
