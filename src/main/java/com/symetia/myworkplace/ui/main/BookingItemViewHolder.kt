/*
 * Holds the views of one booking row, looked up by id once when the holder is created, so
 * AppointmentsAdapter can fill them on each bind. view is the row itself and receives the click
 * listener.
 */
package com.symetia.myworkplace.ui.main

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.symetia.myworkplace.R

class BookingItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val image = itemView.findViewById<ImageView>(R.id.item_image)
    val heading = itemView.findViewById<TextView>(R.id.item_heading)
    val content = itemView.findViewById<TextView>(R.id.item_content)
    val location = itemView.findViewById<TextView>(R.id.locationText)
    val view = itemView
    val actionRequiredTag = itemView.findViewById<TextView>(R.id.action_required)
}
