/*
 * Binds one option row. Every child view is looked up by id inside parent once, when the object is
 * built, so parent must already contain those ids. The init block then sets the toggle icon to the
 * attribute's icon, converted to a bitmap. When the attribute has no icon, the layout's own image
 * stays.
 */
package com.symetia.myworkplace.ui.widget

import android.graphics.drawable.BitmapDrawable
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.symetia.myworkplace.R
import com.symetia.myworkplace.utils.toBitmap

class RadioView(
        val parent: ViewGroup,
        val isMultipleStyle: Boolean,
        val data: RadioData) {

    val radioContainer = parent.findViewById<ConstraintLayout>(R.id.optionsRadioView)
    val radio = parent.findViewById<RadioButton>(R.id.radioToggle)
    val checkBox = parent.findViewById<CheckBox>(R.id.checkBoxToggle)
    val toggleIcon = parent.findViewById<ImageView>(R.id.toggleIcon)
    val choiceText = parent.findViewById<TextView>(R.id.choiceText)
    val infoNoteText = parent.findViewById<TextView>(R.id.infoText)

    init {
        data.resourceAttribute.resourceAttributeIcon?.let {
            toggleIcon.setImageDrawable(
                BitmapDrawable(
                    parent.context.resources,
                    it.toBitmap()
                )
            )
        }
    }
}
