/*
 * Holds a user's details; userId and the availability map, keyed by strings, may both be null.
 */
package com.symetia.myworkplace.data.api.model.response

data class UserDetails(
        val userId: Int?,
        val name: String,
        val email: String,
        val availability: Map<String, AvailabilityStatus>?
)
