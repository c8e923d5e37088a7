/*
 * Builds argument-free NavDirections for the actions that leave the date screen. The private
 * constructor leaves the companion functions as the only entry points, and each one wraps a single
 * action id.
 */
package com.symetia.myworkplace.ui.booking.selectdate

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.symetia.myworkplace.R

class SelectDateFragmentDirections private constructor() {
    companion object {
        fun actionSelectDateFragmentToSelectDeskFeatureFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_selectDateFragment_to_selectDeskFeatureFragment)

        /**
         * Used by both the car-park and the site-visit confirmation paths.
         */
        fun actionSelectDateFragmentToConfirmBooking(): NavDirections =
            ActionOnlyNavDirections(R.id.action_selectDateFragment_to_confirmBooking)
        fun actionSelectDateFragmentToMainFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_selectDateFragment_to_mainFragment)
    }
}
