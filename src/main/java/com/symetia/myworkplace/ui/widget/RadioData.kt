/*
 * Pairs a resource attribute with its mutable selection flag, which ToggleGroup rewrites.
 */
package com.symetia.myworkplace.ui.widget

import com.symetia.myworkplace.data.api.model.response.ResourceAttribute

data class RadioData(
        val resourceAttribute: ResourceAttribute,

        var isSelected: Boolean
)
