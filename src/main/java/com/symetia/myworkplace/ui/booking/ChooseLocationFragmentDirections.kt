/*
 * Supplies the single navigation action from location choice to date selection, which carries no
 * arguments.
 */
package com.symetia.myworkplace.ui.booking

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.symetia.myworkplace.R

class ChooseLocationFragmentDirections private constructor() {
  companion object {
    fun actionChooseLocationFragmentToSelectDateFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_chooseLocationFragment_to_selectDateFragment)
  }
}
