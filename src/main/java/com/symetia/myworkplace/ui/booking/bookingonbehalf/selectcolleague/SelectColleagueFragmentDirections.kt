/*
 * Builds the navigation actions leaving the colleague-selection screen. Each wraps an action id in
 * argument-free ActionOnlyNavDirections, and the private constructor leaves the companion
 * functions as the only entry point.
 */
package com.symetia.myworkplace.ui.booking.bookingonbehalf.selectcolleague

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.symetia.myworkplace.R

class SelectColleagueFragmentDirections private constructor() {
    companion object {
        fun actionSelectColleagueFragmentToConfirmColleagueDetails(): NavDirections =
            ActionOnlyNavDirections(R.id.action_selectColleagueFragment_to_confirmColleagueDetails)

        fun actionSelectColleagueFragmentToSearchColleagueFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_selectColleagueFragment_to_searchColleagueFragment)
    }
}
