/*
 * Builds the two navigation actions that leave the declaration screen. The action to location
 * selection carries no arguments. The action to the confirmed booking screen carries the
 * appointment id under the key the args class reads, defaulting to -1.
 */
package com.symetia.myworkplace.ui.covid

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.symetia.myworkplace.R

/**
 * The private constructor means actions come only from the companion factories.
 */
class CovidDeclarationFragmentDirections private constructor() {
  private data class ActionCovidDeclarationFragmentToConfirmedBookingFragment(
    val appointmentId: Int = -1
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_covidDeclarationFragment_to_confirmedBookingFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("appointmentId", this.appointmentId)
        return result
      }
  }

  companion object {
    fun actionCovidDeclarationFragmentToSelectLocationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_covidDeclarationFragment_to_selectLocationFragment)

    fun actionCovidDeclarationFragmentToConfirmedBookingFragment(appointmentId: Int = -1):
        NavDirections = ActionCovidDeclarationFragmentToConfirmedBookingFragment(appointmentId)
  }
}
