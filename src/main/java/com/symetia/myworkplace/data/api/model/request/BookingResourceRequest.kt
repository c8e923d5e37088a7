/*
 * Carries the fields sent to book a resource.
 */
package com.symetia.myworkplace.data.api.model.request

/**
 * userId is null when it is not given.
 */
data class BookingResourceRequest(
        val bookedDate: String,
        val subject: String,
        val description: String,
        val resourceId: Int,
        val duration: String,
        val allDay: Boolean,
        val revisionNumber: Int,
        val userId: String? = null
)
