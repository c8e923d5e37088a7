/*
 * Describes one resource by id, type, name and desk number, with its start time kept as text, a
 * Duration and its feature attributes.
 */
package com.symetia.myworkplace.data.api.model.response

data class BookableResource(
    val resourceId: Int,
    val resourceType: Int,
    val name: String,
    val deskNumber: Int,
    val startDateTime: String,
    val duration: Duration,
    val resourceFeature: List<ResourceAttribute>
)
