/*
 * Flattens a UserDetails availability map into a list of its AvailabilityStatus values.
 */
package com.symetia.myworkplace.data.api.model.response

/**
 * Keys are dropped and order follows the map's iteration order; a null map yields an empty list.
 */
fun UserDetails.getAvailabilitySummary(): List<AvailabilityStatus> = ArrayList<AvailabilityStatus>().also { availabilityList ->
    availability?.let {
        availability.forEach { (_, avail) -> availabilityList.add(avail) }
    }
}
