/*
 * Carries one appointmentId to and from a Bundle under the key "appointmentId", defaulting to -1
 * when the key is absent.
 */
package com.symetia.myworkplace.ui.booking.confirmbooking.confirmedbooking

import android.os.Bundle
import androidx.navigation.NavArgs

data class ConfirmedBookingFragmentArgs(
  val appointmentId: Int = -1
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("appointmentId", this.appointmentId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ConfirmedBookingFragmentArgs {
      bundle.classLoader = ConfirmedBookingFragmentArgs::class.java.classLoader
      val __appointmentId : Int
      // The containsKey check is needed because getInt returns 0 for a missing key, which would
      // replace the -1 default.
      if (bundle.containsKey("appointmentId")) {
        __appointmentId = bundle.getInt("appointmentId")
      } else {
        __appointmentId = -1
      }
      return ConfirmedBookingFragmentArgs(__appointmentId)
    }
  }
}
