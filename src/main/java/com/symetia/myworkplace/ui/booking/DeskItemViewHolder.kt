/*
 * Holds a desk row's root view and finds its name text and spacing view once, when the holder is
 * created, while DeskAdapter fills in the text and click handling.
 */
package com.symetia.myworkplace.ui.booking

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.symetia.myworkplace.R

class DeskItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    val deskName: TextView = view.findViewById(R.id.deskName)
    val spacer: View = view.findViewById(R.id.spacing)
}
