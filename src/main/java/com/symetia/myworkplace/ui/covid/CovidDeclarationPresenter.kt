/*
 * Drives the COVID declaration screen. onCreate must run first: it stores the lateinit view, hands
 * this presenter to covidDataObserver, resets the session's acceptance flag and logs the page
 * load. getCovidDeclaration fetches the text off the main thread and delivers it to
 * covidDataObserver on the main thread. setCovidData then shows the text or a reload option, and
 * the remaining methods record agreement and choose the next screen.
 */
package com.symetia.myworkplace.ui.covid

import com.symetia.myworkplace.domain.usecase.CovidDeclaration
import com.symetia.myworkplace.telemetry.AppAnalytics
import com.symetia.myworkplace.telemetry.Category
import com.symetia.myworkplace.telemetry.Property
import com.symetia.myworkplace.telemetry.Value
import com.symetia.myworkplace.util.extension.unsubscribe
import com.symetia.myworkplace.utils.AppSession
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class CovidDeclarationPresenter @Inject constructor(
        private val covidDeclaration: CovidDeclaration,
        private val covidDataObserver: CovidDataObserver,
        private val appSession: AppSession,
        private val appAnalytics: AppAnalytics
){
        interface CovidDeclarationView {
            fun showCovidText(declaration: String)
            fun moveToSelectLocation()
            fun moveBackToViewBooking()
            fun showReload()
            fun showBusy()
            fun hideBusy()
        }
        private lateinit var covidView : CovidDeclarationView
        private var covidSubscription: Disposable? = null

        fun onCreate(view : CovidDeclarationView) {
             covidView = view
             covidDataObserver.setPresenter(this)
             appSession.acceptedCovidDeclaration = false
             appAnalytics.logEvent(Category.covidDeclaration, Property.pageEvent, Value.pageLoaded)
        }

    fun onDestroy() {
        covidSubscription.unsubscribe()
    }

    fun getCovidDeclaration(){
        covidView.showBusy()
        // Any earlier fetch is disposed before a new one starts, so only the latest request stays
        // tied to the shared observer.
        covidSubscription.unsubscribe()
        covidDeclaration
                .getCovidText()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { covidSubscription = it }
                .subscribe(covidDataObserver)
    }

    fun setCovidData(text : String?) {
        // Null text and empty text both lead to showReload; busy is hidden in either case.
        if(!text.isNullOrEmpty()) {
            covidView.showCovidText(text)
        } else {
            covidView.showReload()
        }
        covidView.hideBusy()
    }

    fun acceptedCovidDeclaration() {
        appAnalytics.logEvent(Category.covidDeclaration, Property.buttonPress, "I Agree")
        appSession.acceptedCovidDeclaration = true
    }

    fun navigateOnAppointmentId(appointmentId: Int) {
        // Zero counts as an existing appointment, so 0 goes back to the booking and -1 goes to
        // location selection.
        if(appointmentId >= 0) {
            covidView.moveBackToViewBooking()
        } else {
            covidView.moveToSelectLocation()
        }
    }

}
