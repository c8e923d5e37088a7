/*
 * Carries one navigation argument, appointmentId, to and from a Bundle, with -1 when it is absent.
 */
package com.symetia.myworkplace.ui.booking.confirmbooking

import android.os.Bundle

import androidx.navigation.NavArgs

final data class ConfirmedBookingMessageArgs(
    val appointmentId: Int = -1
) : NavArgs {
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        __outBundle.putInt("appointmentId", this.appointmentId)
        return __outBundle
    }

    companion object {
        @JvmStatic
        fun fromBundle(__bundle: Bundle): ConfirmedBookingMessageArgs {
            // Sets the Bundle's class loader to this class's loader before any value is read.
            __bundle.setClassLoader(ConfirmedBookingMessageArgs::class.java.classLoader)
            val __appointmentId : Int
            // getInt would give 0 for a missing key, so the containsKey check is what makes an
            // absent argument -1, the same as the constructor default.
            if (__bundle.containsKey("appointmentId")) {
                __appointmentId = __bundle.getInt("appointmentId")
            } else {
                __appointmentId = -1
            }
            return ConfirmedBookingMessageArgs(__appointmentId)
        }
    }
}
