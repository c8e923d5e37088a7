/*
 * Builds the navigation action from floor selection to desk selection. The private action class
 * carries a title id and an availability status string, and the companion factory is the only way
 * to create it. Both values are packed into the destination's argument bundle.
 */
package com.symetia.myworkplace.ui.booking.selectfloor

import android.os.Bundle

import androidx.navigation.NavDirections

import com.symetia.myworkplace.R

class SelectFloorFragmentDirections private constructor() {

    private data class ActionSelectFloorFragmentToSelectDeskFragment(val titleId:Int,val availableStatus: String) : NavDirections {
        override fun getActionId(): Int = R.id.action_selectFloorFragment_to_selectDeskFragment

        /**
         * The keys "titleId" and "availableStatus" must match the argument names the desk
         * selection destination reads.
         */
        override fun getArguments(): Bundle = Bundle().apply {
            putInt("titleId",  this@ActionSelectFloorFragmentToSelectDeskFragment.titleId)
            putString("availableStatus",  this@ActionSelectFloorFragmentToSelectDeskFragment.availableStatus)
        }
    }

    companion object {
        fun actionSelectFloorFragmentToSelectDeskFragment(titleId:Int,availableStatus:String): NavDirections =
            ActionSelectFloorFragmentToSelectDeskFragment(titleId, availableStatus)
    }
}
