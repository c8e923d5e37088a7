/*
 * Builds the NavDirections for the two routes out of the location screen. The date action carries
 * no arguments. The choose-location action puts the past building ids and the home building id
 * into a Bundle under "pastLocationIds" and "homeLocationId". Callers get directions only through
 * the companion factories, because the constructor is private.
 */
package com.symetia.myworkplace.ui.booking.selectlocation

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.symetia.myworkplace.R

class SelectLocationFragmentDirections private constructor() {
  private data class ActionBookDeskFragmentToChooseLocationFragment(val pastLocationIds: IntArray,
      val homeLocationId: Int) : NavDirections {
    override fun getActionId(): Int = R.id.action_bookDeskFragment_to_chooseLocationFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putIntArray("pastLocationIds", this.pastLocationIds)
        result.putInt("homeLocationId", this.homeLocationId)
        return result
      }
  }

  companion object {
    fun actionBookDeskFragmentToSelectDateFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_bookDeskFragment_to_selectDateFragment)

    fun actionBookDeskFragmentToChooseLocationFragment(pastLocationIds: IntArray,
        homeLocationId: Int): NavDirections = ActionBookDeskFragmentToChooseLocationFragment(pastLocationIds,
        homeLocationId)
  }
}
