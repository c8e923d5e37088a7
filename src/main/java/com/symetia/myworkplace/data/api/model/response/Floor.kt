/*
 * Holds one floor's response data: its floor and building ids, size, capacities and dimensions,
 * plus several nullable text fields.
 */
package com.symetia.myworkplace.data.api.model.response

data class Floor(
    val floorId: Int,
    val floorName: String?,
    val buildingId: Int,
    val floorNumber: String?,
    val sizeInM2: Double,
    val cvCap: Int,
    val workPoints: Int,
    val width: Int,
    val length: Int,
    val maxCapacity: Int,
    val legacyId: String?,
    val worldId: String?,
    val monitoredStatus: String?
)
