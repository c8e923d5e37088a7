/*
 * Holds one feature option linked to a resource by resourceId and featureOptionId, with optional
 * name and icon.
 */
package com.symetia.myworkplace.data.api.model.response

data class ResourceFeature(
        val resourceId: Long,
        val featureOptionId: Long,
        val resourceFeatureOptionName: String?,
        val resourceFeatureOptionIcon: String?,
        val resourceFeatureDefaultSelected: Boolean
)
