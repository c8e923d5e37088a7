/*
 * Builds navigation actions out of the confirm booking screen. The confirmed-booking action
 * carries an appointmentId argument, while the error, overflow, unsuccessful and reserved actions
 * carry none. The private constructor leaves the companion factory functions as the only entry
 * points.
 */
package com.symetia.myworkplace.ui.booking.confirmbooking

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.symetia.myworkplace.R

class ConfirmBookingFragmentDirections private constructor() {
  /**
   * Being a data class, two instances are equal when their appointmentId matches. When no id is
   * passed, it defaults to -1.
   */
  private data class ActionConfirmBookingToConfirmedBookingMessage(
    val appointmentId: Int = -1
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_confirmBooking_to_confirmedBookingMessage

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Whoever reads this Bundle must use the exact key string "appointmentId".
      result.putInt("appointmentId", this.appointmentId)
      return result
    }
  }

  companion object {
    fun actionConfirmBookingToConfirmedBookingMessage(appointmentId: Int = -1): NavDirections =
        ActionConfirmBookingToConfirmedBookingMessage(appointmentId)

    /**
     * ActionOnlyNavDirections supplies only the action id and an empty argument bundle.
     */
    fun actionConfirmBookingToErrorBookingMessage(): NavDirections =
        ActionOnlyNavDirections(R.id.action_confirmBooking_to_errorBookingMessage)

    fun actionConfirmBookingToErrorOverflowBookingMessage(): NavDirections =
        ActionOnlyNavDirections(R.id.action_confirmBooking_to_errorOverflowBookingMessage)

    fun actionConfirmBookingToBookingUnsuccessfulMessageFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_confirmBooking_to_bookingUnsuccessfulMessageFragment)

    fun actionConfirmBookingToBookingReservedMessageFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_confirmBooking_to_bookingReservedMessageFragment)
  }
}
