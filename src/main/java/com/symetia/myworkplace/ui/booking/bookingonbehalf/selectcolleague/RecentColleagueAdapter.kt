/*
 * Shows a list of UserDetails as colleague rows, each with the name, the name's icon text and an
 * accessibility label. A tapped row's user goes to the userSelected callback, and setColleagues
 * replaces the whole list.
 */
package com.symetia.myworkplace.ui.booking.bookingonbehalf.selectcolleague

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.symetia.myworkplace.R
import com.symetia.myworkplace.data.api.model.response.UserDetails
import com.symetia.myworkplace.utils.toIconText

class RecentColleagueAdapter(
        private val context: Context,
        private var users: List<UserDetails>,
        private val userSelected: (UserDetails) -> Unit,
) : RecyclerView.Adapter<ColleagueViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColleagueViewHolder {
        val itemView = LayoutInflater
                .from(context)
                .inflate(R.layout.item_recent_colleague_info, parent, false)
        return ColleagueViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return users.size
    }

    override fun onBindViewHolder(holder: ColleagueViewHolder, position: Int) {
        val userModel = users[position]
        val name = userModel.name
        holder.colleagueName.text = name
        holder.prefixTextIcon.text = name.toIconText()
        // For a user whose name is X, the description reads "X button".
        holder.view.contentDescription = "${userModel.name} button"
        // setOnClickListener replaces any listener from an earlier binding, so a recycled holder
        // reports the user it now shows.
        holder.view.setOnClickListener {
            userSelected(userModel)
        }
    }

    fun setColleagues(colleagueList: List<UserDetails>) {
        this.users = colleagueList
        // Every row is rebound, since no per-item change is worked out.
        notifyDataSetChanged()
    }
}
