package com.symetia.myworkplace.ui.core

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

// Keeps spaceSize pixels between the items of a list
class MarginItemDecoration(private val spaceSize: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Bottom offset only, so the last item also gets spaceSize below it.
        outRect.bottom = spaceSize
    }
}
