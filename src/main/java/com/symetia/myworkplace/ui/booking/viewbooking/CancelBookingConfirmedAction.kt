/*
 * Cancels the booking shown on the view-booking screen when it is invoked. As a Function0<Unit> it
 * fits any () -> Unit parameter, such as the actions of showOptions.
 */
package com.symetia.myworkplace.ui.booking.viewbooking

internal class CancelBookingConfirmedAction(
    private val clickListener: CancelBookingClickListener
) : Function0<Unit> {
    override fun invoke() {
        // The fragment's presenter and appointmentId are read at invocation time, not when the
        // action is created.
        clickListener.fragment.viewBookingPresenter.cancelBooking(clickListener.fragment.args.appointmentId)
    }
}
