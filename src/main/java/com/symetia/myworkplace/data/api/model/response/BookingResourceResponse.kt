package com.symetia.myworkplace.data.api.model.response

// The booking that the API created
data class BookingResourceResponse(
    val appointmentId: Int,
    val status: String
)
