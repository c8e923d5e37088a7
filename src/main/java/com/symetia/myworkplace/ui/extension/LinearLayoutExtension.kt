/*
 * Adds a Space sized by a dimension resource, read with getDimensionPixelOffset: a vertical gap
 * fills the width and takes that height, and a horizontal gap fills the height and takes that
 * width.
 */
package com.symetia.myworkplace.ui.extension

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import androidx.annotation.DimenRes

fun LinearLayout.addSpace(context: Context, @DimenRes dimenRes: Int, isVertical: Boolean) {
  addView(
    Space(context)
      .apply {
        layoutParams =
          if (isVertical) LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            context.resources.getDimensionPixelOffset(dimenRes)
          )
          else LinearLayout.LayoutParams(
            context.resources.getDimensionPixelOffset(dimenRes),
            ViewGroup.LayoutParams.MATCH_PARENT
          )
      }
  )
}
