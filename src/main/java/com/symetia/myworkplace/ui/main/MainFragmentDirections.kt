/*
 * Builds the navigation requests for leaving the main screen. The private constructor leaves the
 * companion functions as the only entry points. Each function returns either an
 * ActionOnlyNavDirections, which carries an action id and no arguments, or a private data class
 * that packs its fields into a Bundle under fixed string keys. A destination has to read those
 * values back with the same keys.
 */
package com.symetia.myworkplace.ui.main

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.symetia.myworkplace.R

class MainFragmentDirections private constructor() {
    /**
     * The appointmentId defaults to -1, so this request always carries an appointmentId key even
     * when the caller passes no appointment.
     */
    private data class ActionMainFragmentToCovidDeclarationFragment(
        val appointmentId: Int = -1
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_mainFragment_to_covidDeclarationFragment
        /**
         * Builds a new Bundle on each call from the current field value.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putInt("appointmentId", this.appointmentId)
                return result
            }
    }

    private data class ActionMainFragmentToViewBookingFragment(
        val appointmentId: Int,
        val titleId: Int,
        val resourceType: Int,
        val mainInfo: String,
        val subInfo: String,
        val timeInfo: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_mainFragment_to_viewBookingFragment
        /**
         * Puts three Int values and three String values into the Bundle, each under a key that
         * matches its field name.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putInt("appointmentId", this.appointmentId)
                result.putInt("titleId", this.titleId)
                result.putInt("resourceType", this.resourceType)
                result.putString("mainInfo", this.mainInfo)
                result.putString("subInfo", this.subInfo)
                result.putString("timeInfo", this.timeInfo)
                return result
            }
    }

    companion object {
        /**
         * This action passes no arguments, so only the action id is needed.
         */
        fun actionMainFragmentToSelectLocationFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_mainFragment_to_selectLocationFragment)

        fun actionMainFragmentToCovidDeclarationFragment(appointmentId: Int = -1): NavDirections =
            ActionMainFragmentToCovidDeclarationFragment(appointmentId)

        fun actionMainFragmentToViewBookingFragment(
            appointmentId: Int,
            titleId: Int,
            resourceType: Int,
            mainInfo: String,
            subInfo: String,
            timeInfo: String
        ): NavDirections =
            ActionMainFragmentToViewBookingFragment(appointmentId, titleId, resourceType, mainInfo,
                subInfo, timeInfo)

        /**
         * This action passes no arguments, like the location selection action.
         */
        fun actionMainFragmentToBookingOnBehalfOptionFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_mainFragment_to_bookingOnBehalfOptionFragment)
    }
}
