/*
 * Drives a booking-details screen: it loads one appointment, cancels it, or confirms a reserved
 * one. Each request runs on the io scheduler and is delivered on the Android main thread to its
 * own injected observer, which calls back into the matching result or error method here. onCreate
 * must run before any request, since it stores the view and hands this presenter to all three
 * observers. Each request shows the busy indicator, and each result or error method hides it
 * again. The disposables captured at subscription are released in onDestroy.
 */
package com.symetia.myworkplace.ui.booking.viewbooking

import com.symetia.myworkplace.data.api.model.ApiResult
import com.symetia.myworkplace.data.api.model.response.Appointment
import com.symetia.myworkplace.data.api.model.response.ResourceFeature
import com.symetia.myworkplace.data.api.model.response.isConfirmed
import com.symetia.myworkplace.domain.model.AppConstants
import com.symetia.myworkplace.domain.model.AppointmentStatus
import com.symetia.myworkplace.domain.usecase.BookingInformation
import com.symetia.myworkplace.utils.AppSession
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ViewBookingPresenter @Inject constructor(
    private val bookingInformation: BookingInformation,
    private val cancelBookingObserver: CancelBookingObserver,
    private val userBookingObserver: UserBookingObserver,
    private val reserveBookingObserver: ConfirmReservedBookingObserver,
    private val appSession: AppSession
) {

    /**
     * Each field is overwritten by the latest subscription of its kind, so onDestroy disposes only
     * the most recent request per operation.
     */
    private var cancelObserverSubscription: Disposable? = null
    private var userBookingObserverSubscription: Disposable? = null
    private var reserveBookingObserverSubscription: Disposable? = null

    /**
     * Touching this before onCreate has run throws UninitializedPropertyAccessException.
     */
    lateinit var viewBookingView: ViewBookingView

    fun onCreate(view: ViewBookingView) {
        viewBookingView = view
        cancelBookingObserver.setPresenter(this)
        userBookingObserver.setPresenter(this)
        reserveBookingObserver.setPresenter(this)
    }

    fun onDestroy() {
        cancelObserverSubscription?.dispose()
        userBookingObserverSubscription?.dispose()
        reserveBookingObserverSubscription?.dispose()
    }

    fun getBookingInfo(bookingId: Int) {
        viewBookingView.showBusy()
        // doOnSubscribe stores the disposable when subscription happens, so onDestroy can cancel a
        // load that is still in flight.
        bookingInformation.getAppointment(bookingId, AppConstants.imageFormat)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposable -> userBookingObserverSubscription = disposable }
            .subscribe(userBookingObserver)
    }

    fun setAppointmentInfo(result: ApiResult<Appointment>) {
        // A null payload is handled like a failed load and shows retry. Feature options are pushed
        // to the view only when present, before a screen is chosen.
        result.data?.let { appointment ->
            appointment.resource.featureOptions?.let { viewBookingView.setDeskFeatures(it) }
            when {
                // A confirmed appointment gets the plain information screen; any other state gets
                // the reserved screen with the appointment passed in.
                appointment.isConfirmed -> viewBookingView.showBookingInformationScreen()
                else -> viewBookingView.showReservedInformationScreen(appointment)
            }
        } ?: run {
            setAppointmentInfoError()
        }

        // On the null-payload path setAppointmentInfoError has already hidden the indicator, so
        // hideBusy runs twice there.
        viewBookingView.hideBusy()
    }

    fun setAppointmentInfoError() {
        viewBookingView.showRetry()
        viewBookingView.hideBusy()
    }

    fun moveToNextAction(appointmentId: Int) {
        // The reservation is confirmed only once the session records an accepted declaration.
        // Otherwise the view navigates to the declaration and no request is sent.
        if (appSession.acceptedCovidDeclaration) {
            confirmReservedBooking(appointmentId)
        } else {
            viewBookingView.moveToCovidDeclaration()
        }
    }

    fun cancelBooking(bookingId: Int) {
        viewBookingView.showBusy()
        bookingInformation.cancelBooking(bookingId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposable -> cancelObserverSubscription = disposable }
            .subscribe(cancelBookingObserver)
    }

    fun setCancelResult(result: ApiResult<Appointment>) {
        if (result.data != null) {
            // Success needs a payload whose status string equals the CANCELLED constant's name.
            // Any other status, like a missing payload, shows the cancel error.
            if (result.data?.status == AppointmentStatus.CANCELLED.name) {
                viewBookingView.showCancelledAndClose()
            } else {
                viewBookingView.showErrorCancelling()
            }
        } else {
            viewBookingView.showErrorCancelling()
        }

        viewBookingView.hideBusy()
    }

    fun setErrorOnCancel() {
        viewBookingView.showErrorCancelling()
        viewBookingView.hideBusy()
    }

    private fun confirmReservedBooking(bookingId: Int) {
        viewBookingView.showBusy()
        bookingInformation.confirmReservedBooking(bookingId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposable -> reserveBookingObserverSubscription = disposable }
            .subscribe(reserveBookingObserver)
    }

    fun setConfirmReservedBookingResult(result: ApiResult<Appointment>) {
        // hideBusy is called inside every branch, either directly or through
        // setReserveBookingError, so the indicator is cleared exactly once whatever the payload.
        result.data?.let { appointment ->
            if (appointment.isConfirmed) {
                viewBookingView.moveToConfirmedBooking()
                viewBookingView.hideBusy()
            } else {
                setReserveBookingError()
            }
        } ?: run {
            setReserveBookingError()
        }
    }

    fun setReserveBookingError() {
        viewBookingView.setErrorOnConfirmReservation()
        viewBookingView.hideBusy()
    }

    /**
     * Implemented by the screen. Result and error callbacks reach it on the main thread because
     * each request observes on AndroidSchedulers.mainThread().
     */
    interface ViewBookingView {
        fun showReservedInformationScreen(appointment: Appointment)
        fun showBookingInformationScreen()
        fun showBusy()
        fun hideBusy()
        fun showRetry()
        fun showCancelledAndClose()
        fun showErrorCancelling()
        fun setDeskFeatures(featureList: List<ResourceFeature>)
        fun moveToCovidDeclaration()
        fun moveToConfirmedBooking()
        fun setErrorOnConfirmReservation()
    }
}
