/*
 * An error message fragment that, when destroyed, pops the navigation back stack to mainFragment.
 */
package com.symetia.myworkplace.ui.booking.confirmbooking

import androidx.navigation.fragment.findNavController

import com.symetia.myworkplace.R
import com.symetia.myworkplace.injection.component.FragmentComponent
import com.symetia.myworkplace.ui.core.BaseMessageFragment

class ErrorBookingMessage : BaseMessageFragment() {
    /**
     * Inject the dependencies required by this fragment using Dagger.
     */
    override fun onInject(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing false keeps mainFragment on the stack and removes only what is above it.
        findNavController().popBackStack(R.id.mainFragment, false)
    }
}
