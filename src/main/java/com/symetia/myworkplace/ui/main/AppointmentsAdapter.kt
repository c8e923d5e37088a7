/*
 * Lists appointments in a RecyclerView. Lists longer than ROW_CUTOFF_COUNT collapse to their first
 * four rows plus a toggle row that shows or hides the rest. getItemCount and getItemViewType both
 * read showMoreState and the list size, so they agree on where the toggle row sits, and the
 * toggle's click listener flips the state and redraws. Each booking row shows a heading, date,
 * location, icon and accessibility description, and a tap passes detail strings to
 * appointmentSelected. updateBookings replaces the list and redraws.
 */
package com.symetia.myworkplace.ui.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.symetia.myworkplace.R
import com.symetia.myworkplace.data.api.model.response.Appointment
import com.symetia.myworkplace.data.api.model.response.isCar
import com.symetia.myworkplace.data.api.model.response.isConfirmed
import com.symetia.myworkplace.data.api.model.response.isDesk
import com.symetia.myworkplace.data.api.model.response.isSiteVisit
import com.symetia.myworkplace.domain.model.AppConstants
import com.symetia.myworkplace.domain.model.AppResource
import com.symetia.myworkplace.domain.model.ResourceName
import com.symetia.myworkplace.utils.dayMonthName
import com.symetia.myworkplace.utils.getDisplayDate
import com.symetia.myworkplace.utils.weekdayFullName

class AppointmentsAdapter(
    private val context: Context,
    private var appointments: List<Appointment>,
    private val resourceTypes: List<AppResource>,
    private val appointmentSelected: (
        appointment: Appointment,
        resourceType: Int,
        buildingDetail: String,
        address: String,
        dateTimeDetail: String
    ) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val BOOKING_ITEM = 1
        const val MORE_ACTION_ITEM = 2
        const val ROW_CUTOFF_COUNT = 4
    }

    /**
     * True means collapsed: only the first four bookings show and the toggle row offers more.
     */
    private var showMoreState = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(context)

        // Booking rows use the accessibility layout when the font scale is above the large-font
        // threshold; the toggle row has only one layout.
        val isBigFont: Boolean = context.resources.configuration.fontScale > AppConstants.FontLargeScale

        return if (BOOKING_ITEM == viewType) {
            val view = if (isBigFont) {
                inflater.inflate(R.layout.item_booking_large_accessibility, parent, false)
            } else {
                inflater.inflate(R.layout.item_booking, parent, false)
            }
            BookingItemViewHolder(view)
        } else {
            ShowMoreBookingViewHolder(inflater.inflate(R.layout.item_show_more_option, parent, false))
        }
    }

    /**
     * For example, 7 appointments give 4 bookings plus the toggle, 5 rows, when collapsed, and 7
     * plus the toggle, 8 rows, when expanded. With 4 or fewer there is no toggle row.
     */
    override fun getItemCount(): Int {
        var bookingSize = appointments.size

        if (bookingSize <= ROW_CUTOFF_COUNT)
            return bookingSize
        else if (showMoreState)
            return ROW_CUTOFF_COUNT + 1
        else
            return bookingSize + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (BOOKING_ITEM == getItemViewType(position)) {
            val bookingHolder = holder as BookingItemViewHolder

            // data binding
            val appointment = appointments[position]

            // The strings are built at tap time. A desk gives "floor - desk name" and the address
            // "building, city"; any other booking gives "building, city" and an empty address.
            bookingHolder.view.setOnClickListener {

                val buildingDetail: String
                val address: String
                val dateTimeDetail: String

                // If desk booking use floor and desk name as building detail
                buildingDetail = if (appointment.isDesk) {
                    appointment.floorName + " - " + appointment.resource.name
                } else {
                    appointment.location.buildingName + ", " + appointment.location.city
                }

                // If desk booking get building detail as address or leave empty
                address = if (appointment.isDesk) {
                    appointment.location.buildingName + ", " + appointment.location.city
                } else {
                    ""
                }

                // Site visits leave out the " - All day" suffix used for other bookings, and the
                // row's date text follows the same rule.
                dateTimeDetail = if (appointment.isSiteVisit)
                    "${appointment.bookedDate.weekdayFullName} - ${appointment.bookedDate.getDisplayDate}"
                else
                    "${appointment.bookedDate.weekdayFullName} - ${appointment.bookedDate.getDisplayDate} - All day"

                appointmentSelected.invoke(
                    appointment,
                    appointment.resource.type,
                    buildingDetail,
                    address,
                    dateTimeDetail
                )
            }

            val heading = when {
                appointment.isDesk -> {
                    context.getString(R.string.appointment_desk)
                }
                appointment.isCar -> {
                    context.getString(R.string.car_park)
                }
                appointment.isSiteVisit -> {
                    context.getString(R.string.site_visit)
                }
                else -> ""
            }

            bookingHolder.heading.text = heading

            val dateText = if(appointment.isSiteVisit) "${appointment.bookedDate.weekdayFullName} ${
                appointment.bookedDate.dayMonthName
            }" else "${appointment.bookedDate.weekdayFullName} ${
                appointment.bookedDate.dayMonthName
            } - All day"


            bookingHolder.content.text = dateText

            val locationText =
                if (appointment.isDesk)
                    "${appointment.resource.name}, ${appointment.floorName}, ${appointment.location.buildingName}, ${appointment.location.city}"
                else
                    "${appointment.location.buildingName}, ${appointment.location.city}"

            bookingHolder.location.text = locationText

            val actionText = if (appointment.isConfirmed) "" else " " + context.getString(R.string.action_required)
            // Joins heading, date, location and, for unconfirmed bookings, the action-required
            // text, followed by " button".
            bookingHolder.view.contentDescription = "$heading $dateText $locationText$actionText button"

            // first throws if resourceTypes has no entry for this appointment's type, so it must
            // cover every type the appointments use.
            val type = resourceTypes.first { it.resourceType == appointment.resource.type }

            val image = when (type.resourceName) {
                ResourceName.CarPark -> R.drawable.local_parking_icon

                ResourceName.MeetingRoom -> R.drawable.people_icon

                ResourceName.SiteVisit -> R.drawable.site_visit_icon

                ResourceName.Desk -> R.drawable.desk_icon

                else -> 0
            }

            // A type without an icon gives 0, and the image is then left unchanged.
            if (image > 0)
                bookingHolder.image.setImageResource(image)

            bookingHolder.actionRequiredTag.visibility =
                if (appointment.isConfirmed) View.GONE else View.VISIBLE
        } else if (MORE_ACTION_ITEM == getItemViewType(position)) {
            val moreHolder = holder as ShowMoreBookingViewHolder

            if (showMoreState) {
                // Counts the hidden bookings, e.g. 7 appointments give 3. A count of exactly one
                // uses the singular string.
                val count = appointments.size - (ROW_CUTOFF_COUNT)
                val text = when (count) {
                    1 -> context.getString(R.string.show_more_booking)
                    else -> context.getString(R.string.show_more_bookings, count)
                }
                moreHolder.moreText.text = text
            } else {
                moreHolder.moreText.text = context.getString(R.string.show_less_bookings)
            }

            // Each tap swaps the arrows and, when expanding, announces the revealed count.
            // notifyDataSetChanged is needed because the item count and the toggle position both
            // change.
            moreHolder.view.setOnClickListener {
                showMoreState = !showMoreState

                //Flip
                if (showMoreState) {
                    moreHolder.downArrow.visibility = View.VISIBLE
                    moreHolder.upArrow.visibility = View.GONE
                } else {
                    moreHolder.view.announceForAccessibility("Showing ${appointments.size - (ROW_CUTOFF_COUNT)} more bookings")

                    moreHolder.downArrow.visibility = View.GONE
                    moreHolder.upArrow.visibility = View.VISIBLE
                }
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val size = appointments.size

        return when {
            // With the cutoff or fewer, every row is a booking. Otherwise the toggle sits at
            // position 4 when collapsed, or at appointments.size, after the last booking, when
            // expanded.
            size <= ROW_CUTOFF_COUNT -> BOOKING_ITEM
            showMoreState && position == ROW_CUTOFF_COUNT -> MORE_ACTION_ITEM
            !showMoreState && position == appointments.size -> MORE_ACTION_ITEM
            else -> BOOKING_ITEM
        }
    }

    /**
     * Redraws the whole list; showMoreState keeps its current value.
     */
    fun updateBookings(newBookings: List<Appointment>) {
        appointments = newBookings
        notifyDataSetChanged()
    }
}
