/*
 * Groups the CarFloor entries of one building under its buildingId.
 */
package com.symetia.myworkplace.data.api.model.response

data class BookResourceAvailability(
    val buildingId: Int,
    val floors: List<CarFloor>
)
