/*
 * Supplies the navigation action from the booking-type screen to colleague selection as a
 * NavDirections with no arguments. The private constructor leaves the companion function as the
 * only entry point.
 */
package com.symetia.myworkplace.ui.booking.bookingonbehalf.selectbookingtype

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.symetia.myworkplace.R

class SelectBookingTypeFragmentDirections private constructor() {
  companion object {
    fun actionBookingOnBehalfOptionsFragmentToSelectColleagueFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_bookingOnBehalfOptionsFragment_to_selectColleagueFragment)
  }
}
