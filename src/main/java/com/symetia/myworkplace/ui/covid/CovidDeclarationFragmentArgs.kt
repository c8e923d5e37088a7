/*
 * Carries the appointment id for the declaration screen in a Bundle under the key "appointmentId".
 * The value -1 means no id, both as the default and when fromBundle finds no key.
 */
package com.symetia.myworkplace.ui.covid

import android.os.Bundle

import androidx.navigation.NavArgs

data class CovidDeclarationFragmentArgs(
  val appointmentId: Int = -1
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("appointmentId", this.appointmentId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CovidDeclarationFragmentArgs {
      bundle.setClassLoader(CovidDeclarationFragmentArgs::class.java.classLoader)
      val __appointmentId : Int
      if (bundle.containsKey("appointmentId")) {
        __appointmentId = bundle.getInt("appointmentId")
      } else {
        __appointmentId = -1
      }
      return CovidDeclarationFragmentArgs(__appointmentId)
    }
  }
}
