/*
 * Building record with a derived display name.
 */
package com.symetia.myworkplace.data.api.model.response

data class Building(
    val buildingId: Int,
    val buildingName: String?,
    val streetName: String?,
    val city: String?,
    val state: String
)

/**
 * Falls back from buildingName to streetName to city, and yields an empty string when all three
 * are null.
 */
val Building.name: String
    get() = this.buildingName ?: this.streetName
    ?: city?.let { "$it" }
    ?: ""
