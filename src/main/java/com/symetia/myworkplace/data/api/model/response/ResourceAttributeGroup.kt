/*
 * Groups a list of ResourceAttribute entries under one id and name, plus a multiple-selection
 * flag.
 */
package com.symetia.myworkplace.data.api.model.response

data class ResourceAttributeGroup(
        val resourceAttributeGroupId: Int,
        val resourceAttributeGroupName: String,
        val resourceAttributes: List<ResourceAttribute>,
        val isMultipleSelection: Boolean
)
