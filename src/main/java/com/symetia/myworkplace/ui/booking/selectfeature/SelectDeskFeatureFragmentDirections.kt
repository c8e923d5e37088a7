/*
 * Builds the navigation action from the feature screen to the floor screen, carrying a title
 * string resource id in the arguments bundle under the key titleId.
 */
package com.symetia.myworkplace.ui.booking.selectfeature

import android.os.Bundle
import androidx.navigation.NavDirections
import com.symetia.myworkplace.R

class SelectDeskFeatureFragmentDirections private constructor() {
  /**
   * Being a data class, two actions with the same titleId compare equal.
   */
  private data class ActionSelectDeskFeatureFragmentToSelectFloorFragment(
        val titleId: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_selectDeskFeatureFragment_to_selectFloorFragment

   override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("titleId", titleId)
      return result
    }
  }

  companion object {
    fun actionSelectDeskFeatureFragmentToSelectFloorFragment(titleId: Int): NavDirections =
        ActionSelectDeskFeatureFragmentToSelectFloorFragment(titleId)
  }
}
