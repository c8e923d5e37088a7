/*
 * Renders one attribute group as a titled block of selectable tiles, radio-style when the group
 * allows one choice and checkbox-style when it allows several. addRadioGroup and AppRadioGroup
 * both lead to addFilterSelectionGroupView. That function lays out the options, builds a RadioView
 * with its RadioData for each one, decides each option's starting selection and wires the click
 * handlers. updateToggleState is where a RadioView's data.isSelected becomes visible, so each
 * change to that flag is followed by a call to it. The callbacks fire for every option at setup
 * and again on clicks that change state.
 */
package com.symetia.myworkplace.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.Space
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.symetia.myworkplace.R
import com.symetia.myworkplace.data.api.model.response.ResourceAttribute
import com.symetia.myworkplace.data.api.model.response.ResourceAttributeGroup
import com.symetia.myworkplace.domain.model.AppConstants
import com.symetia.myworkplace.ui.extension.addSpace

fun ViewGroup.addRadioGroup(
    appRadioGroup: AppRadioGroup,
    selectedAttributes: List<ResourceAttribute>,
    onSelected: (option: ResourceAttribute) -> Unit,
    onDeselected: (option: ResourceAttribute) -> Unit
): ToggleGroup {
    return appRadioGroup.addRadioOptions(
        parentView = this,
        selectedAttributes = selectedAttributes,
        onSelected,
        onDeselected
    )
}

/**
 * Only reads data and isMultipleStyle, never changes them. It must be called again after
 * data.isSelected changes, or the tile keeps showing the old state.
 */
fun RadioView.updateToggleState(context: Context) {
    val activeColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.app_white))
    val deActiveColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.app_black))

    // show a checkbox for multiple selection, a radio button otherwise
    when (isMultipleStyle) {
        true -> {
            radio.visibility = View.GONE
            checkBox.visibility = View.VISIBLE
        }
        else -> {
            radio.visibility = View.VISIBLE
            checkBox.visibility = View.GONE
        }
    }

    // A null or empty note hides the note view, so no blank gap is left under the choice.
    val noteText = data.resourceAttribute.resourceAttributeNoteText
    if (noteText.isNullOrEmpty()) {
        infoNoteText.visibility = View.GONE
    } else {
        infoNoteText.visibility = View.VISIBLE
        infoNoteText.text = data.resourceAttribute.resourceAttributeNoteText
    }

    // Selected tiles get the blue background and a white tint on the control, icon and text.
    // Unselected tiles get the white background and a black tint.
    if (data.isSelected) {
        radioContainer.setBackgroundResource(R.drawable.rounded_blue_rectangle)
        when (isMultipleStyle) {
            true -> {
                checkBox.buttonTintList = activeColor
                checkBox.isChecked = true
            }
            else -> {
                radio.buttonTintList = activeColor
                radio.isChecked = true
            }
        }
        toggleIcon.imageTintList = activeColor
        choiceText.setTextColor(activeColor)
        // The parent's content description announces the action a tap will do next, so it flips
        // together with the selection.
        parent.contentDescription = context.getString(R.string.accessibility_tap_to_deselect)
    } else {
        radioContainer.setBackgroundResource(R.drawable.rounded_item_white_background)
        when (isMultipleStyle) {
            true -> {
                checkBox.buttonTintList = deActiveColor
                checkBox.isChecked = false
            }
            else -> {
                radio.buttonTintList = deActiveColor
                radio.isChecked = false
            }
        }
        toggleIcon.imageTintList = deActiveColor
        choiceText.setTextColor(deActiveColor)
        parent.contentDescription = context.getString(R.string.accessibility_tap_to_select)
    }
}

/**
 * Builds the whole group and returns it as a ToggleGroup. By the time it returns, onSelected or
 * onDeselected has already been called once for every option.
 */
internal fun ViewGroup.addFilterSelectionGroupView(
    context: Context,
    resourceAttributeGroup: ResourceAttributeGroup,
    selectedAttributes: List<ResourceAttribute>,
    onSelected: (option: ResourceAttribute) -> Unit,
    onDeselected: (option: ResourceAttribute) -> Unit
): ToggleGroup {
    val inflater = LayoutInflater.from(context)
    val parentLayout =
        inflater.inflate(R.layout.view_choice_parent, this, false)
    val optionsParent: LinearLayout = parentLayout.findViewById(R.id.optionsParent)
    val optionTitle: TextView = optionsParent.findViewById(R.id.optionTitle)
    optionTitle.text = resourceAttributeGroup.resourceAttributeGroupName
    optionsParent.layoutParams =
        ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    this.addView(optionsParent)
    val optionsParentLayout = optionsParent.findViewById<LinearLayout>(R.id.optionsParentLayout)

    // The first row container. The loop below reassigns this var whenever a new row starts, so
    // later options go into the newest row.
    var optionsContainer: LinearLayout =
        inflater.inflate(R.layout.view_choice_container, optionsParentLayout, false)
            .findViewById(R.id.optionContainer)
    optionsParentLayout.addView(optionsContainer)

    val radioViews = mutableListOf<RadioView>()
    // A font scale above AppConstants.FontLargeScale switches to one option per row with the
    // large-accessibility tile layout.
    val isLargeAccessibility = context.resources.configuration.fontScale > AppConstants.FontLargeScale // from standard 1
    // Sorts by isDefaultSelected in descending order, so default options come first. The sort is
    // stable, so for example [A false, B true, C false] becomes [B, A, C].
    resourceAttributeGroup.resourceAttributes.sortedWith { o1, o2 ->
        compareValues(
            o2.isDefaultSelected,
            o1.isDefaultSelected
        )
    }.forEachIndexed { index, option ->
        if (isLargeAccessibility) {
            // In large-font mode every option, including the first, gets a spacer and a fresh
            // vertical container of its own.
            optionsParentLayout.addSpace(context, R.dimen.margin_small, true)
            optionsContainer =
                inflater.inflate(
                    R.layout.view_choice_container,
                    optionsParentLayout,
                    false
                )
                    .findViewById(R.id.optionContainer)
            optionsContainer.orientation = LinearLayout.VERTICAL
            optionsParentLayout.addView(optionsContainer)
        } else {
            when {
                // Two options per row: even indexes after 0 start a new row below a vertical
                // spacer, and odd indexes get a horizontal spacer inside the current row. With 5
                // options the rows are [0, 1], [2, 3], [4].
                index % 2 == 0 && index > 0 -> {
                    // start a new row for every second item
                    optionsParentLayout.addSpace(context, R.dimen.margin_small, true)
                    optionsContainer = inflater.inflate(
                        R.layout.view_choice_container,
                        optionsParentLayout,
                        false
                    )
                        .findViewById(R.id.optionContainer)
                    optionsParentLayout.addView(optionsContainer)
                }
                index % 2 == 1 -> {
                    // if item is the second one.
                    optionsContainer.addSpace(context, R.dimen.margin_small, false)
                }
            }
        }
        val radioFilterContainer =
            when (isLargeAccessibility) {
                true -> inflater.inflate(
                    R.layout.view_radio_group_large_accessibility,
                    optionsContainer,
                    false
                )
                false -> inflater.inflate(R.layout.view_radio_filter, optionsContainer, false)
            }.findViewById<LinearLayout>(R.id.toggleContainer)

        // A weight of 0.5 lets two tiles split a row's width evenly. The minimum height below
        // keeps tiles in a row at least the same height.
        radioFilterContainer.layoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                0.5f
            )
        radioFilterContainer.minimumHeight = context.resources.getDimensionPixelSize(R.dimen.item_choice_med)
        optionsContainer.addView(radioFilterContainer)

        // A last option at an even index is alone in its row, so an equal-weight Space fills the
        // other half. With 5 options, index 4 gets the filler, while with 4 options the last index
        // is 3 and none is added.
        if (index == resourceAttributeGroup.resourceAttributes.size - 1 && (index % 2 == 0) && !isLargeAccessibility) {
            val space = Space(context)
            space.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                context.resources.getDimensionPixelSize(R.dimen.item_choice_med),
                0.5f
            )
            optionsContainer.addView(space)
        }

        //create radio view
        val radioView = RadioView(
            parent = radioFilterContainer,
            isMultipleStyle = resourceAttributeGroup.isMultipleSelection,
            data = RadioData(resourceAttribute = option, isSelected = option.isDefaultSelected)
        )
        radioViews.add(radioView)

        // If any of this group's attributes is equal to an entry in selectedAttributes, the
        // caller's selection wins, matched by resourceAttributeId. Otherwise the option falls back
        // to its isDefaultSelected flag.
        if (resourceAttributeGroup.resourceAttributes.intersect(selectedAttributes).isNotEmpty()) {
            radioView.data.isSelected = selectedAttributes.any { it.resourceAttributeId == option.resourceAttributeId }
        } else {
            radioView.data.isSelected = option.isDefaultSelected
        }
        // radio onClick
        radioView.radioContainer.setOnClickListener {
            // In multiple mode each tap flips only this option and reports the new state through
            // one callback.
            if (resourceAttributeGroup.isMultipleSelection) {
                // if checked then uncheck else check.
                radioView.data.isSelected = !radioView.data.isSelected
                radioView.updateToggleState(context)
                if (radioView.data.isSelected) {
                    onSelected.invoke(option)
                } else {
                    onDeselected.invoke(option)
                }
            } else {
                // Active one can only be dismissed by clicking on other one.
                if (radioView.data.isSelected.not()) {
                    // active this
                    radioView.data.isSelected = true
                    // In single mode, tapping the tile that is already selected does nothing.
                    // Otherwise the first view with the tapped id is selected and reported. Then
                    // every view with a different id is deselected and reported through
                    // onDeselected, including views that were already unselected.
                    val radioId = radioView.data.resourceAttribute.resourceAttributeId
                    val activeRadio =
                        radioViews.first { radioId == it.data.resourceAttribute.resourceAttributeId }
                    activeRadio.data.isSelected = true
                    activeRadio.updateToggleState(context)
                    onSelected.invoke(activeRadio.data.resourceAttribute)
                    //deactivate others
                    radioViews.filter {
                        radioId != it.data.resourceAttribute.resourceAttributeId
                    }.forEach {
                        it.data.isSelected = false
                        it.updateToggleState(context)
                        onDeselected.invoke(it.data.resourceAttribute)
                    }
                }
            }
        }

        // Set data
        val textView: TextView = radioFilterContainer.findViewById(R.id.choiceText)
        textView.text = option.resourceAttributeName
    } // forEach end

    /*Set initial states*/
    radioViews.forEach {
        it.updateToggleState(context)
        if (it.data.isSelected) {
            onSelected.invoke(it.data.resourceAttribute)
        } else {
            onDeselected.invoke(it.data.resourceAttribute)
        }
    }
    return ToggleGroup(radioViews, onSelected, onDeselected)
}
