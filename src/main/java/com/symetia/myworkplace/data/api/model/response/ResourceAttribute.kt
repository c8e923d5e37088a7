/*
 * Holds one selectable resource attribute from a response, with optional note text and icon.
 */
package com.symetia.myworkplace.data.api.model.response

data class ResourceAttribute(
        val resourceAttributeId: Long,
        val resourceAttributeName: String,
        val resourceAttributeNoteText: String?,
        val resourceAttributeIcon: String?,
        val isDefaultSelected: Boolean
)
