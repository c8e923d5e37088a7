/*
 * Restores the default selection on a set of option rows and reports each row's new state.
 */
package com.symetia.myworkplace.ui.widget

import android.content.Context
import com.symetia.myworkplace.data.api.model.response.ResourceAttribute

class ToggleGroup(
        private var allRadioView: List<RadioView>,
        private val onSelected: (ResourceAttribute) -> Unit,
        private val onDeselected: (ResourceAttribute) -> Unit) {

    fun resetToDefault(context: Context) {
        // For each row in list order, isDefaultSelected is copied into the shared RadioData and
        // the row is refreshed through updateToggleState. Then exactly one callback fires:
        // onSelected if the row is now selected, otherwise onDeselected.
        allRadioView.forEach {
            it.data.isSelected = it.data.resourceAttribute.isDefaultSelected
            it.updateToggleState(context)
            if (it.data.isSelected) {
                onSelected(it.data.resourceAttribute)
            } else {
                onDeselected(it.data.resourceAttribute)
            }
        }
    }
}
