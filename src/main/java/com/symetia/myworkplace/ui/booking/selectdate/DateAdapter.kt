/*
 * Binds a list of DateModel days into RecyclerView rows, each showing weekday, date, an
 * availability line with a coloured icon, and an optional right chevron. onBindViewHolder picks
 * one state per day in a fixed priority: already booked, then site visit already booked for the
 * building, then available, then overflow car park, then no availability. Every row, whatever its
 * state, reports taps to dateSelected with its day. setDays swaps the list and redraws all rows.
 */
package com.symetia.myworkplace.ui.booking.selectdate

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.symetia.myworkplace.R
import com.symetia.myworkplace.domain.model.AppConstants

class DateAdapter(
    private val context: Context, private var days: List<DateModel>,
    private val dateSelected: (DateModel) -> Unit
) : RecyclerView.Adapter<DateViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateViewHolder {

        // A font scale above AppConstants.FontLargeScale selects the large-accessibility row
        // layout; otherwise the standard row is used.
        val view = if (context.resources.configuration.fontScale > AppConstants.FontLargeScale) {
            LayoutInflater.from(context).inflate(R.layout.item_select_date_large_accessiblity, parent, false)
        } else {
            LayoutInflater.from(context).inflate(R.layout.item_select_date, parent, false)
        }
        return DateViewHolder(view)
    }

    override fun getItemCount(): Int {
        return days.size
    }

    override fun onBindViewHolder(holder: DateViewHolder, position: Int) {
        val day = days[position]

        holder.weekdayName.text = day.weekDayName
        holder.dateText.text = day.dateText

        // alreadyBookedDate is checked first and wins over every other flag. For example, a day
        // with alreadyBookedDate and availableStatus both true still shows booked text with no
        // chevron.
        if (day.alreadyBookedDate) {
            if (day.isSiteVisit) {
                holder.availabilityInfo.text = context.getText(R.string.maximum_number_of_site_visits)
                holder.availabilityIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.error_icon_small))
                holder.availabilityIcon.setColorFilter(context.getColor(R.color.app_negative))
                holder.view.contentDescription = "${day.weekDayName} ${day.dateText} ${context.getText(R.string.maximum_number_of_site_visits)} button"
            }else{
                // isBoBo selects the booking-on-behalf wording instead of the plain already-booked
                // text.
                holder.availabilityInfo.text =
                    if (day.isBoBo)
                        context.getText(R.string.already_has_booking_booking_on_behalf)
                    else
                        context.getText(R.string.already_have_booking)

                holder.availabilityIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.info_icon_small))
                holder.availabilityIcon.setColorFilter(context.getColor(R.color.action_blue))
                // Reads the text just assigned to availabilityInfo, so it must come after that
                // assignment.
                holder.view.contentDescription = "${day.weekDayName} ${day.dateText} ${holder.availabilityInfo.text} button"

            }
            // Both booked cases hide the chevron and use the transparent background.
            holder.rightChevron.isVisible = false
            holder.view.setBackgroundResource(R.drawable.rounded_item_transparent_background)
        } else {
            // Checked before availableStatus, so a site visit already booked for this building
            // shows the building message even when availableStatus is true.
            if (day.isSiteVisit && day.alreadyBookedForBuilding) {
                holder.availabilityInfo.text = context.getText(R.string.already_have_booking_for_this_building)
                holder.availabilityIcon.setColorFilter(ContextCompat.getColor(context, R.color.app_negative))
                holder.availabilityIcon.setImageDrawable((ContextCompat.getDrawable(context, R.drawable.error_icon_small)))
                holder.rightChevron.isVisible = false
                holder.view.setBackgroundResource(R.drawable.rounded_item_transparent_background)
            }else if (day.availableStatus) {
                holder.availabilityInfo.setText(R.string.available)
                holder.availabilityIcon.setColorFilter(ContextCompat.getColor(context, R.color.icon_positive))
                holder.availabilityIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.available_icon))
                holder.rightChevron.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.chevron_right_icon))
                // Clears the black tint that the overflow branch may have left on a reused holder,
                // so the chevron icon shows in its own colours.
                holder.rightChevron.clearColorFilter()
                holder.rightChevron.isVisible = true
                holder.view.setBackgroundResource(R.drawable.rounded_item_white_background)
            } else if (day.showOverflowCarPark) {
                holder.availabilityInfo.setText(R.string.overflow_car_parking)
                holder.availabilityIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.error_icon_small))
                holder.availabilityIcon.setColorFilter(ContextCompat.getColor(context, R.color.orange))
                // Here the chevron shows an open-in-new icon tinted black instead of the right
                // arrow.
                holder.rightChevron.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.open_in_new_icon))
                holder.rightChevron.setColorFilter(ContextCompat.getColor(context, R.color.app_black))
                holder.rightChevron.isVisible = true
                holder.view.setBackgroundResource(R.drawable.rounded_item_white_background)
            } else {
                holder.availabilityInfo.setText(R.string.no_availability)
                holder.availabilityIcon.setColorFilter(ContextCompat.getColor(context, R.color.app_negative))
                holder.availabilityIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.unavailable_icon))
                holder.rightChevron.isVisible = false
                holder.view.setBackgroundResource(R.drawable.rounded_item_transparent_background)
            }
            // In every state that is not booked, the icon and text are set visible.
            holder.availabilityIcon.isGone = false
            holder.availabilityInfo.isGone = false
            // In these states the description carries only weekday and date, not the availability
            // text.
            holder.view.contentDescription = "${day.weekDayName} ${day.dateText} button"
        }
        // The listener is set for every state, including booked and unavailable days, so
        // dateSelected receives all taps and must decide what each state allows.
        holder.view.setOnClickListener {
            dateSelected.invoke(day)
        }
    }

    fun setDays(daysList: List<DateModel>) {
        this.days = daysList
        // No per-item diff is computed, so every visible row is rebound.
        notifyDataSetChanged()
    }
}
