/*
 * Holds one period, from startDate to endDate, and whether it is available.
 */
package com.symetia.myworkplace.data.api.model.response

import java.util.Date

data class AvailabilityStatus(
    val startDate: Date,
    val endDate: Date,
    val isAvailable: Boolean
)
