/*
 * Holds one colleague row's name and prefix-text views, looked up once per holder so each binding
 * reuses them.
 */
package com.symetia.myworkplace.ui.booking.bookingonbehalf.selectcolleague

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.symetia.myworkplace.R

class ColleagueViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    val colleagueName: TextView = view.findViewById(R.id.colleagueName)
    val prefixTextIcon: TextView = view.findViewById(R.id.infoText)
}
