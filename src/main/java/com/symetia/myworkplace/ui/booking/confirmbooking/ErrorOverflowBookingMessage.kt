package com.symetia.myworkplace.ui.booking.confirmbooking

import com.symetia.myworkplace.injection.component.FragmentComponent
import com.symetia.myworkplace.ui.core.BaseMessageFragment

/**
 * Unlike the other two messages, this one has no onDestroy navigation, so the back stack is left
 * as it is.
 */
class ErrorOverflowBookingMessage : BaseMessageFragment() {
    /**
     * Inject the dependencies required by this fragment using Dagger.
     */
    override fun onInject(component: FragmentComponent) {
        component.inject(this)
    }

}
