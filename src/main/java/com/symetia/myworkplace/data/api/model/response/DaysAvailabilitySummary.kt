/*
 * Holds one response's summary of resource availability over a date span, with counts of available
 * and booked resources.
 */
package com.symetia.myworkplace.data.api.model.response

import java.util.Date

data class DaysAvailabilitySummary(
    val startDate: Date,
    val endDate: Date,
    val duration: Duration?,
    val resourcesAvailableCount: Int,
    val resourcesBookedCount: Int,
    val availableBookingsCount: Int?,
    val existingBookingsCount: Int?,
    val resourcesAvailableWithFeatureSetCount: Int
)
