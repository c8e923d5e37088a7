/*
 * Lists the three states a booked appointment can be in.
 */
package com.symetia.myworkplace.domain.model

enum class AppointmentStatus {
    PENDING_CONFIRMATION,
    BOOKED,
    CANCELLED
}
