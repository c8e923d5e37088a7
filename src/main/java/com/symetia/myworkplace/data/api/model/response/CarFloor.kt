/*
 * A floor with its CarResource entries and a count of booking periods still available.
 */
package com.symetia.myworkplace.data.api.model.response

data class CarFloor(
    val floorId: Int,
    val floorName: String,
    val numberOfBookingPeriodsAvailable: Int,
    val resources: List<CarResource>
)
