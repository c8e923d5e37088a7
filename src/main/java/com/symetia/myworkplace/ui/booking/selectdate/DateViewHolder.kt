/*
 * Caches one date row's child views so an adapter can bind them without repeated lookups.
 */
package com.symetia.myworkplace.ui.booking.selectdate

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.symetia.myworkplace.R

class DateViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    /**
     * The row layout must contain all five ids; a missing one makes findViewById return null and
     * construction fail.
     */
    val weekdayName: TextView = view.findViewById(R.id.weekdayName)
    val dateText: TextView = view.findViewById(R.id.dateText)
    val availabilityInfo: TextView = view.findViewById(R.id.availabilityInfo)
    val availabilityIcon: ImageView = view.findViewById(R.id.availabilityIcon)
    val rightChevron: ImageView = view.findViewById(R.id.chevron)
}
