/*
 * Builds the NavDirections for the two navigation actions leaving the booking view screen. Each
 * action carries only an appointmentId. The constructor and both action classes are private, so
 * the companion factory functions are the only way to get them.
 */
package com.symetia.myworkplace.ui.booking.viewbooking

import android.os.Bundle
import androidx.navigation.NavDirections
import com.symetia.myworkplace.R

class ViewBookingFragmentDirections private constructor() {
    private data class ActionViewBookingFragmentToCovidDeclarationFragment(
        val appointmentId: Int = -1
    ) : NavDirections {
        override fun getActionId() : Int = R.id.action_viewBookingFragment_to_covidDeclarationFragment

        /**
         * The id is stored under the key "appointmentId", so the destination must read it with
         * that same key.
         */
        override fun getArguments() : Bundle {
            val result = Bundle()
            result.putInt("appointmentId", this.appointmentId)
            return result
        }
    }

    private data class ActionViewBookingFragmentToConfirmedBookingFragment(
        val appointmentId: Int = -1
    ) : NavDirections {
        override fun getActionId() : Int = R.id.action_viewBookingFragment_to_confirmedBookingFragment

        override fun getArguments() : Bundle {
            val result = Bundle()
            result.putInt("appointmentId", this.appointmentId)
            return result
        }
    }

    companion object {
        /**
         * If the caller leaves out the id, -1 is sent, and the destination receives -1 rather than
         * a missing argument.
         */
        fun actionViewBookingFragmentToCovidDeclarationFragment(appointmentId: Int = -1): NavDirections =
                ActionViewBookingFragmentToCovidDeclarationFragment(appointmentId)

        fun actionViewBookingFragmentToConfirmedBookingFragment(appointmentId: Int = -1): NavDirections
                = ActionViewBookingFragmentToConfirmedBookingFragment(appointmentId)
    }
}
