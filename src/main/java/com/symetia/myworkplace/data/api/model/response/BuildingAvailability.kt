/*
 * Groups a building id and resource type with that building's list of floors.
 */
package com.symetia.myworkplace.data.api.model.response

data class BuildingAvailability(
    val buildingId: Int,
    val resourceType: Int,
    val floors: List<BuildingFloor>
)
