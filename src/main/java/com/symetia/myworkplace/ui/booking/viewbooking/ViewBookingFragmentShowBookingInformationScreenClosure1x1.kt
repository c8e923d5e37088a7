package com.symetia.myworkplace.ui.booking.viewbooking

internal class ViewBookingFragmentShowBookingInformationScreenClosure1x1(
    private val closure: ViewBookingFragmentShowBookingInformationScreenClosure
) : Function0<Unit> {
    override fun invoke() {
        closure.fragment.viewBookingPresenter.cancelBooking(closure.fragment.args.appointmentId)
    }
}
