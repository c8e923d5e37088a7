/*
 * Shows building floors in a RecyclerView, each row stating whether the floor has desks available,
 * only non-matching desks, or none. onCreateViewHolder picks a larger layout when the system font
 * scale exceeds AppConstants.FontLargeScale, and onBindViewHolder maps each FloorModel's status to
 * a text, a tint colour and an icon, and wires the row tap to floorSelected. Unavailable floors
 * get a transparent background, no chevron, and their taps are ignored. setFloors replaces the
 * whole list and redraws every row.
 */
package com.symetia.myworkplace.ui.booking

import android.content.res.ColorStateList
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.symetia.myworkplace.R
import com.symetia.myworkplace.data.api.model.response.BuildingFloor
import com.symetia.myworkplace.domain.model.AppConstants

class FloorAdapter(
    private val context: Context,
    private var floors: List<FloorModel>,
    private var floorSelected: (BuildingFloor, FloorAvailableStatus) -> Unit
) : RecyclerView.Adapter<FloorViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FloorViewHolder {
        // The font scale is checked each time a view is created, so both layouts must contain
        // every ID that FloorViewHolder looks up.
        val view = if (context.resources.configuration.fontScale > AppConstants.FontLargeScale) {
            val li = LayoutInflater.from(context)
            li.inflate(R.layout.item_select_floor_large_accessibility, parent, false)
        } else {
            // the standard layout
            val li = LayoutInflater.from(context)
            li.inflate(R.layout.item_select_floor, parent, false)
        }
        return FloorViewHolder(view)
    }

    override fun getItemCount(): Int = floors.size

    override fun onBindViewHolder(holder: FloorViewHolder, position: Int) {
        val floor = floors[position]
        holder.floorName.text = floor.floor.floorName

        // The three when blocks each cover every enum value, so a new status needs a branch in all
        // three; for example, noMatches gives desk_no_matches, dark_orange and no_matches_icon.
        @StringRes val availabilityInfo = when (floor.availableStatus) {
            FloorAvailableStatus.noMatches -> R.string.desk_no_matches
            FloorAvailableStatus.available -> R.string.desk_available
            FloorAvailableStatus.unavailable -> R.string.desk_no_availability
        }
        holder.availabilityInfo.setText(availabilityInfo)
        @ColorRes val colorResId = when (floor.availableStatus) {
            FloorAvailableStatus.noMatches -> R.color.dark_orange
            FloorAvailableStatus.available -> R.color.icon_positive
            FloorAvailableStatus.unavailable -> R.color.app_error
        }
        holder.availabilityIcon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, colorResId))
        @DrawableRes val iconResId = when (floor.availableStatus) {
            FloorAvailableStatus.noMatches -> R.drawable.no_matches_icon
            FloorAvailableStatus.available -> R.drawable.available_icon
            FloorAvailableStatus.unavailable -> R.drawable.unavailable_icon
        }
        holder.availabilityIcon.setImageResource(iconResId)
        // The listener is set again on every bind because holders are recycled; the closure
        // captures this row's floor, so a tap on an unavailable row does nothing.
        holder.view.setOnClickListener {
            if (FloorAvailableStatus.unavailable != floor.availableStatus) {
                floorSelected(floor.floor, floor.availableStatus)
            }
        }
        // Both branches set the background and the chevron, so a recycled view never keeps the
        // previous row's look.
        if (FloorAvailableStatus.unavailable == floor.availableStatus) {
            holder.view.setBackgroundResource(R.drawable.rounded_item_transparent_background)
            holder.chevron.visibility = View.GONE
        } else {
            holder.view.setBackgroundResource(R.drawable.rounded_item_white_background)
            holder.chevron.visibility = View.VISIBLE
        }

        // The text is read back from availabilityInfo after setText, so the spoken label uses the
        // same localized string the row shows.
        holder.view.contentDescription = "${floor.floor.floorName} ${ holder.availabilityInfo.text} button"
    }

    fun setFloors(newFloors: List<FloorModel>) {
        // The list reference is stored as given, and notifyDataSetChanged rebinds all visible
        // rows.
        floors = newFloors
        notifyDataSetChanged()
    }
}
