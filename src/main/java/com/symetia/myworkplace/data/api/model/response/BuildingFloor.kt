/*
 * Per-floor summary for one resource type over a start and end window, with counts of available
 * and booked resources and bookings.
 */
package com.symetia.myworkplace.data.api.model.response

data class BuildingFloor(
    val floorId: Int,
    val floorName: String?,
    val resourceType: Long,
    val startDate: String,
    val endDate: String,
    val duration: Duration,
    val resourcesAvailableCount: Int,
    val resourcesBookedCount: Int,
    val availableBookingsCount: Int,
    val existingBookingsCount: Int,
    val resourcesAvailableWithFeatureSetCount: Int,
)
