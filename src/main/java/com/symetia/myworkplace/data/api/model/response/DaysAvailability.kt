/*
 * Groups per-day availability summaries for one building and resource type.
 */
package com.symetia.myworkplace.data.api.model.response

data class DaysAvailability(
    val buildingId: Int,
    val resourceType: Int,
    val availabilitySummary: List<DaysAvailabilitySummary>
)
