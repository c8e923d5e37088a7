/*
 * Drives the home screen through the MainView interface. beginLoad fetches the user, then the
 * booking options, then the appointments, one after another on the io scheduler. It collects all
 * three into one MainDataModel and hands that model, on the main thread, to the MainDataObserver.
 * That observer receives this presenter in onCreate. The option handlers log an analytics event
 * and record the booking type or mode in the shared CurrentBookingFlowModel before telling the
 * view where to navigate. onCreate must run before any other method, because every method that
 * reaches the view depends on mainView being set.
 */
package com.symetia.myworkplace.ui.main

import com.symetia.myworkplace.BuildConfig
import com.symetia.myworkplace.data.api.model.ApiResult
import com.symetia.myworkplace.data.api.model.response.Appointment
import com.symetia.myworkplace.data.api.model.response.BookingObject
import com.symetia.myworkplace.data.api.model.response.BookingOption
import com.symetia.myworkplace.data.api.model.response.User
import com.symetia.myworkplace.domain.model.AppResource
import com.symetia.myworkplace.domain.model.BookingMode
import com.symetia.myworkplace.domain.model.BookingType
import com.symetia.myworkplace.domain.model.CurrentBookingFlowModel
import com.symetia.myworkplace.domain.model.appResourceTypes
import com.symetia.myworkplace.domain.usecase.BookingConfiguration
import com.symetia.myworkplace.domain.usecase.BookingInformation
import com.symetia.myworkplace.domain.usecase.UserInformation
import com.symetia.myworkplace.telemetry.AppAnalytics
import com.symetia.myworkplace.telemetry.Category
import com.symetia.myworkplace.telemetry.Property
import com.symetia.myworkplace.utils.AppSession
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class MainPresenter @Inject constructor(
    private val userInformation: UserInformation,
    private val bookingConfiguration: BookingConfiguration,
    private val bookingInformation: BookingInformation,
    private val currentBookingFlowModel: CurrentBookingFlowModel,
    private val mainDataObserver: MainDataObserver,
    private val appSession: AppSession,
    private val appAnalytics: AppAnalytics
) {
    /**
     * Calling a method that touches the view before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mainView: MainView

    val resourceTypes: ArrayList<AppResource> = appResourceTypes

    fun onCreate(view: MainView) {
        mainView = view
        // Registers this presenter with the observer that subscribes to the load chain in
        // getUserInfo.
        mainDataObserver.setPresenter(this)
    }

    fun beginLoad() {
        // The busy state lasts until setMainData calls hideBusy, which it does on every branch.
        mainView.showBusy()
        getUserInfo()
    }

    fun deskOptionSelected() {
        appAnalytics.logEvent(Category.home, Property.buttonPress, "Book Desk")
        // The booking type is recorded before the declaration check, so the type survives a detour
        // to the COVID declaration.
        currentBookingFlowModel.setBookingType(BookingType.Desk)
        // Desk and site visit bookings open the COVID declaration first whenever the session has
        // not recorded acceptance. Car bookings skip this check.
        if (!appSession.acceptedCovidDeclaration) {
            mainView.moveToCovidDeclaration()
            return
        } else {
            mainView.selectLocationForDeskBooking()
        }
    }

    fun carOptionSelected() {
        appAnalytics.logEvent(Category.home, Property.buttonPress, "Book Car")
        currentBookingFlowModel.setBookingType(BookingType.Car)
        mainView.selectLocationForCarBooking()
    }

    fun siteVisitOptionSelected() {
        appAnalytics.logEvent(Category.home, Property.buttonPress, "Book Site Visit")
        currentBookingFlowModel.setBookingType(BookingType.SiteVisit)
        if (!appSession.acceptedCovidDeclaration) {
            mainView.moveToCovidDeclaration()
            return
        } else {
            mainView.selectLocationForSiteVisitBooking()
        }
    }

    fun bookingOnBehalfOptionSelected() {
        appAnalytics.logEvent(Category.home, Property.buttonPress, "Booking on Behalf of Someone")
        currentBookingFlowModel.bookingMode = BookingMode.BookingOnBehalf
        mainView.selectBookingOnBehalfOfSomeone()
    }


    /**
     * No step aborts the chain. An error result only sets its field to null, and the next request
     * still runs. For example, a failed user call with good options and appointments still emits a
     * model, and setMainData then shows the retry prompt because the user is null.
     */
    private fun getUserInfo() {
        // A new model for each load, filled in by the lambdas below.
        val mainDataModel = MainDataModel()
        userInformation.getUserInformation()
            .subscribeOn(Schedulers.io())
            .flatMap { result: ApiResult<User> ->
                if (result.isError) {
                    mainDataModel.user = null
                } else {
                    mainDataModel.user = result.data
                    // The flow model's user details change only on success, so after a failed call
                    // it keeps whatever value it had before.
                    currentBookingFlowModel.userDetails = result.data
                }
                bookingConfiguration.getBookingOptions()
            }
            .flatMap { result: ApiResult<BookingObject> ->
                if (result.isError) {
                    mainDataModel.appBookingOptions = null
                } else {
                    mainDataModel.appBookingOptions = result.data
                }
                bookingInformation.getAppointments()
            }
            .flatMap { result: ApiResult<List<Appointment>> ->
                if (result.isError) {
                    mainDataModel.appointments = null
                } else {
                    mainDataModel.appointments = result.data
                }
                // Wraps the filled model as the single value passed downstream to the observer.
                Observable.just(mainDataModel)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(mainDataObserver)
    }

    /**
     * Only a missing user or missing booking options show the retry prompt. Missing appointments
     * alone only show cannotGetBookings, and the options still appear.
     */
    fun setMainData(mainDataModel: MainDataModel) {
        if (mainDataModel.user == null)
            mainView.showRetryLoadConfig()
        else {
            val optionConfiguration = mainDataModel.appBookingOptions
            if (optionConfiguration != null) {
                mainView.setOptions(optionConfiguration.bookingOptions)

                //BOB
                if (optionConfiguration.bookOnBehalfOptions?.bookingOptions?.isNotEmpty() == true) {
                    mainView.enableBookingOnBehalf()
                    currentBookingFlowModel.bookingBehalfOptions = optionConfiguration.bookOnBehalfOptions!!.bookingOptions
                }

                val appointments = mainDataModel.appointments
                if (appointments != null) {
                    mainView.updateBookings(appointments)
                } else mainView.cannotGetBookings()
            } else {
                mainView.showRetryLoadConfig()
            }
        }

        mainView.hideBusy()
    }

    fun setVersionInfo() {
        val code = BuildConfig.VERSION_CODE
        val version = BuildConfig.VERSION_NAME
        // For example, version name "2.0" with code 7 gives "2.0 (7)". The development flavor
        // turns this into "2.0 (7) (DEV)", and the staging flavor into "2.0 (7) (STG)".
        val result = "$version ($code)"
        if (BuildConfig.FLAVOR == "development")
            mainView.setVersionInfo("$result (DEV)")
        else if (BuildConfig.FLAVOR == "staging")
            mainView.setVersionInfo("$result (STG)")
        else
            mainView.setVersionInfo(result)
    }

    fun resetSelectedDeskFeaturesAttributes() {
        currentBookingFlowModel.resetAttributes()
    }

    /**
     * Implemented by the screen; the presenter calls it only after onCreate has stored it.
     */
    interface MainView {
        fun showBusy()
        fun hideBusy()
        fun setOptions(configuration: List<BookingOption>)
        fun updateBookings(appointments: List<Appointment>)
        fun cannotGetBookings()
        fun showRetryLoadConfig()
        fun moveToCovidDeclaration()
        fun selectLocationForDeskBooking()
        fun selectLocationForCarBooking()
        fun selectLocationForSiteVisitBooking()
        fun selectBookingOnBehalfOfSomeone()
        fun setVersionInfo(version: String)
        fun enableBookingOnBehalf()
    }
}
