/*
 * Holds the views of a "show more" row: a text label and separate down and up arrow images, each
 * looked up once by ID when the holder is built.
 */
package com.symetia.myworkplace.ui.booking

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.symetia.myworkplace.R

class ShowMoreViewHolder(val view: View): RecyclerView.ViewHolder(view) {
    val moreText: TextView = view.findViewById(R.id.moreText)
    val downArrow: ImageView = view.findViewById(R.id.downArrow)
    val upArrow: ImageView = view.findViewById(R.id.upArrow)
}
