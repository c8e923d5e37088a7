/*
 * Pairs a floor with its available booking period count and resource availabilities.
 */
package com.symetia.myworkplace.data.api.model.response

data class FloorAvailability(
    val floorId: Int,
    val floorName: String,
    val numberOfBookingPeriodsAvailable: Int,
    val resources: MutableList<ResourceAvailability>
)
