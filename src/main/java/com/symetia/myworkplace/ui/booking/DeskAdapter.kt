/*
 * Lists one floor's desk resources in a RecyclerView. When there are more than four desks, the
 * list collapses to the first four plus a toggle row. getItemCount and getItemViewType both derive
 * from the resource count and showMoreState, and they must agree on where the toggle row sits:
 * after the fourth desk when collapsed, after the last desk when expanded. Tapping a desk passes
 * its ResourceAvailability to deskSelected, and tapping the toggle flips showMoreState and redraws
 * the whole list.
 */
package com.symetia.myworkplace.ui.booking

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.symetia.myworkplace.R
import com.symetia.myworkplace.data.api.model.response.FloorAvailability
import com.symetia.myworkplace.data.api.model.response.ResourceAvailability

class DeskAdapter(
    private val context: Context,
    private val deskSelected: (deskResource: ResourceAvailability) -> Unit
) : RecyclerView.Adapter<ViewHolder>() {

    companion object {
        /**
         * Lists with at most this many desks get no toggle row, and longer lists show only this
         * many desks while collapsed.
         */
        const val ROW_CUTOFF_COUNT = 4
        const val DESK_ITEM = 1
        const val MORE_ACTION_ITEM = 2
    }

    /**
     * Assigning this directly does not refresh the list, whereas updateFloorAvailability also
     * calls notifyDataSetChanged.
     */
    var floorAvailability: FloorAvailability? = null

    /**
     * True means collapsed, with the toggle offering to show more, and the adapter starts
     * collapsed.
     */
    private var showMoreState = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val li = LayoutInflater.from(context)

        // Any view type other than DESK_ITEM gets the toggle layout.
        if (DESK_ITEM == viewType) {
            val view = li.inflate(R.layout.item_select_desk, parent, false)
            return DeskItemViewHolder(view)
        } else {
            val view = li.inflate(R.layout.item_show_more_option, parent, false)
            return ShowMoreViewHolder(view)
        }
    }

    /**
     * With 7 desks this gives 5 rows (4 desks plus the toggle) when collapsed and 8 rows when
     * expanded, while 3 desks give 3 rows and no toggle.
     */
    override fun getItemCount(): Int {
        val size = floorAvailability?.resources?.size ?: 0

        if (size <= ROW_CUTOFF_COUNT) {
            return size
        }

        return if (showMoreState) {
            ROW_CUTOFF_COUNT + 1
        } else {
            size + 1
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (DESK_ITEM == viewType) {
            val deskHolder = holder as DeskItemViewHolder
            // The position indexes resources directly, which holds because the toggle row always
            // comes after every visible desk row.
            val deskAvailability = floorAvailability?.resources?.get(position)
            val floorName = floorAvailability?.floorName ?: ""

            deskAvailability?.let {
                // When a floor name is present, the label becomes the floor name, a dash, then the
                // desk name, and otherwise it is the desk name alone.
                val displayName = if (floorName.isNotEmpty()) {
                    "$floorName - ${deskAvailability.name}"
                } else {
                    deskAvailability.name
                }

                holder.deskName.text = displayName
                holder.view.setOnClickListener {
                    deskSelected(deskAvailability)
                }

                holder.view.contentDescription = "${displayName} button"
            }
        } else if (MORE_ACTION_ITEM == viewType) {
            val showMoreViewHolder = holder as ShowMoreViewHolder
            showMoreViewHolder.downArrow.visibility = if (showMoreState) View.VISIBLE else View.GONE
            showMoreViewHolder.upArrow.visibility = if (showMoreState) View.GONE else View.VISIBLE
            if (showMoreState) {
                // This counts the hidden desks, so 7 desks give 3 and use the plural string with
                // that count, while exactly 1 hidden desk uses the singular string without a
                // count.
                val size = (floorAvailability?.resources?.size ?: 0) - ROW_CUTOFF_COUNT
                val moreDesksString = if (size == 1) {
                    context.getString(R.string.show_more_desk)
                } else {
                    context.getString(R.string.show_more_desks, size)
                }
                holder.moreText.text = moreDesksString
            } else {
                holder.moreText.text = context.getString(R.string.show_less_desks)
            }
            holder.view.contentDescription = "${holder.moreText.text} button"
            // The arrows on this holder change at once, and notifyDataSetChanged then rebinds
            // every row, including this row's text.
            holder.view.setOnClickListener {
                showMoreState = !showMoreState

                if (showMoreState) {//collapsed again, so offer to show more
                    showMoreViewHolder.downArrow.visibility = View.VISIBLE
                    showMoreViewHolder.upArrow.visibility = View.GONE
                } else {
                    // The number announced is the same count of desks beyond the cutoff that the
                    // collapsed text showed.
                    val desksRemaining =
                        (floorAvailability?.resources?.size
                            ?: 0) - ROW_CUTOFF_COUNT

                    val announcement = "Showing ${desksRemaining} new desks"

                    showMoreViewHolder.view.announceForAccessibility(announcement)
                    showMoreViewHolder.downArrow.visibility = View.GONE
                    showMoreViewHolder.upArrow.visibility = View.VISIBLE
                }

                // A full refresh is needed because both the item count and the toggle row's
                // position change with showMoreState.
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val size = floorAvailability?.resources?.size ?: 0

        if (size <= ROW_CUTOFF_COUNT) return DESK_ITEM

        return if (showMoreState) {
            // Collapsed, the toggle sits at index 4, right after the four visible desks.
            if (ROW_CUTOFF_COUNT == position) {
                MORE_ACTION_ITEM
            } else {
                DESK_ITEM
            }
        } else {
            // Expanded, the toggle sits after the last desk, so 7 desks fill positions 0 to 6 and
            // the toggle takes position 7.
            if (position == size) {
                MORE_ACTION_ITEM
            } else {
                DESK_ITEM
            }
        }
    }

    fun updateFloorAvailability(availability: FloorAvailability) {
        floorAvailability = availability
        notifyDataSetChanged()
    }

}
