/*
 * Caches the icon and text views of an item_location row, so LocationsAdapter can tint the icon
 * and set the "name, city" text on each bind.
 */
package com.symetia.myworkplace.ui.booking

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.symetia.myworkplace.R

class LocationViewHolder (val view: View) : RecyclerView.ViewHolder(view) {
    val locationIcon: ImageView = view.findViewById(R.id.locationIcon)
    val locationText: TextView = view.findViewById(R.id.locationText)
}
