/*
 * Looks up a floor row's child views once, when the holder is created, so FloorAdapter can rebind
 * them without searching again. Each property is non-null, so both floor layouts must contain all
 * five IDs.
 */
package com.symetia.myworkplace.ui.booking

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.symetia.myworkplace.R

class FloorViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    val floorIcon: ImageView = view.findViewById(R.id.floorIcon)
    val floorName: TextView = view.findViewById(R.id.floorName)
    val chevron: ImageView = view.findViewById(R.id.chevron)
    val availabilityInfo: TextView = view.findViewById(R.id.availabilityInfo)
    val availabilityIcon: ImageView = view.findViewById(R.id.availabilityIcon)
}
