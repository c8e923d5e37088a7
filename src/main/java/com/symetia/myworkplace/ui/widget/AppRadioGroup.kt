/*
 * Holds a context and one ResourceAttributeGroup. addRadioOptions passes them, along with the
 * caller's current selection and its callbacks, to addFilterSelectionGroupView, which draws the
 * group's options into parentView and returns the ToggleGroup built from them.
 */
package com.symetia.myworkplace.ui.widget

import android.content.Context
import android.view.ViewGroup
import com.symetia.myworkplace.data.api.model.response.ResourceAttribute
import com.symetia.myworkplace.data.api.model.response.ResourceAttributeGroup

class AppRadioGroup(
    private val context: Context,
    private val resourceAttributeGroup: ResourceAttributeGroup
) {
    internal fun addRadioOptions(
        parentView: ViewGroup,
        selectedAttributes: List<ResourceAttribute>,
        onSelected: (option: ResourceAttribute) -> Unit,
        onDeselected: (option: ResourceAttribute) -> Unit
    ): ToggleGroup {
        return parentView.addFilterSelectionGroupView(
            context = context,
            resourceAttributeGroup = resourceAttributeGroup,
            selectedAttributes = selectedAttributes,
            onSelected,
            onDeselected
        )
    }
}
