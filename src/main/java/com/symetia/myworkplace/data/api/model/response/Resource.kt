/*
 * Holds a resource's id, numeric type, optional name and feature options.
 */
package com.symetia.myworkplace.data.api.model.response

data class Resource(
    val id: Int,
    val type: Int,
    val name: String?,
    val featureOptions: MutableList<ResourceFeature>?
)
