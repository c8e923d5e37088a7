/*
 * Describes one resource's availability from a start time string for a Duration, with optional
 * name, desk number and feature options.
 */
package com.symetia.myworkplace.data.api.model.response

/**
 * Unlike its data-class neighbours this is a plain class, so equality is by reference and there is
 * no copy().
 */
class ResourceAvailability(
        val resourceId: Int,
        val resourceType: Int,
        val name: String?,
        val deskNumber: Int?,
        val startDateTime: String,
        val duration: Duration,
        val resourceFeatureOptions: List<ResourceFeature>?)
