/*
 * Supplies the navigation action from desk selection to booking confirmation. It carries no
 * arguments, and the private constructor leaves only the companion factory.
 */
package com.symetia.myworkplace.ui.booking.selectdesk

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.symetia.myworkplace.R

class SelectDeskFragmentDirections private constructor() {
    companion object {
        fun actionSelectDeskFragmentToConfirmBooking(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_selectDeskFragment_to_confirmBooking)
        }
    }
}
