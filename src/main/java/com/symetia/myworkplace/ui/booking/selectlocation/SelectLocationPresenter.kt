/*
 * Runs the location step of booking. It loads the user's record and the buildings booked in the
 * past for the current resource type, shows them in the view, and stores the chosen building in
 * the shared booking-flow model before moving on to date selection. onCreate must run first,
 * because it sets the lateinit view and registers this presenter with the observer that receives
 * the load result. getLocations shows a busy state and starts the reactive load. setData takes the
 * loaded model, fills the home and past sections and clears the busy state. onDestroy disposes a
 * load that is still running.
 */
package com.symetia.myworkplace.ui.booking.selectlocation

import com.symetia.myworkplace.data.api.model.ApiResult
import com.symetia.myworkplace.data.api.model.response.Building
import com.symetia.myworkplace.data.api.model.response.User
import com.symetia.myworkplace.domain.model.BookingType
import com.symetia.myworkplace.domain.model.CurrentBookingFlowModel
import com.symetia.myworkplace.domain.usecase.BookingInformation
import com.symetia.myworkplace.domain.usecase.UserInformation
import com.symetia.myworkplace.telemetry.AppAnalytics
import com.symetia.myworkplace.telemetry.Category
import com.symetia.myworkplace.telemetry.Property
import com.symetia.myworkplace.telemetry.Value
import com.symetia.myworkplace.util.extension.unsubscribe

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class SelectLocationPresenter @Inject constructor(
    private val userInformation: UserInformation,
    private val bookingInformation: BookingInformation,
    private val currentBookingFlowModel: CurrentBookingFlowModel,
    private val selectLocationObserver: SelectLocationObserver,
val appAnalytics: AppAnalytics) {


    /**
     * Set only by onCreate, so calling any other method first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var selectLocationView: SelectLocationView
    /**
     * Captured through doOnSubscribe so that onDestroy can dispose a load that is still in
     * progress.
     */
    private var locationsSubscription: Disposable? = null

    fun onCreate(locationView: SelectLocationView) {
        selectLocationView = locationView
        selectLocationObserver.setPresenter(this)
    }

    fun getTitleText(): Int {
        return currentBookingFlowModel.titleId
    }

    fun getLocations() {
        selectLocationView.showBusy()
        loadLocations()
    }

    /**
     * Logs the past-location value, while homeLocationSelected logs the home-office value; both
     * then share setBuilding.
     */
    fun locationSelected(building: Building) {
        appAnalytics.logEvent(Category.deskBooking,
                              Property.selectLocation,
                              Value.pastLocation)
        setBuilding(building)
    }

    fun homeLocationSelected(building: Building) {
        appAnalytics.logEvent(Category.deskBooking,
                              Property.selectLocation,
                              Value.homeOffice)
        setBuilding(building)
    }

    /**
     * Leaves the selected location unset and only passes the current booking type to the next
     * screen.
     */
    fun anotherLocationSelected() {
        selectLocationView.moveToChooseAnotherLocation(currentBookingFlowModel.currentBookingType)
    }

    /**
     * The building is written to the shared flow model before navigating, so the selection is
     * already stored when the view moves to date selection.
     */
    private fun setBuilding(building: Building) {
        currentBookingFlowModel.setSelectedLocation(building)
        selectLocationView.moveToDateSelection(currentBookingFlowModel.currentBookingType)
    }

    /**
     * A single model instance is captured by every stage of the chain. Each stage fills in its own
     * field, and the error fallback returns whatever had been filled so far.
     */
    private fun loadLocations() {
        val selectLocationModel = SelectLocationModel()
        userInformation
                .getUserInformation()
                ?.subscribeOn(Schedulers.io())
                ?.flatMap(object : Function<ApiResult<User>, ObservableSource<out List<Building>>> {
                    override fun apply(userResult: ApiResult<User>): ObservableSource<out List<Building>> {
                        // A failed user lookup only clears the user. It does not stop the
                        // past-bookings request, so past locations can still load on their own.
                        if (userResult.isError) {
                            selectLocationModel.user = null
                        } else {
                            selectLocationModel.user = userResult.data
                        }
                        return bookingInformation.getPastBookedBuildings(currentBookingFlowModel.currentResourceType)
                    }
                })
                ?.flatMap(object : Function<List<Building>, ObservableSource<out SelectLocationModel>> {
                    override fun apply(pastLocations: List<Building>): ObservableSource<out SelectLocationModel> {
                        selectLocationModel.pastLocations = pastLocations
                        return Observable.just(selectLocationModel)
                    }
                })
                ?.onErrorReturn(object : Function<Throwable, SelectLocationModel> {
                    override fun apply(throwable: Throwable): SelectLocationModel {
                        return selectLocationModel
                    }
                })
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.doOnSubscribe { locationsSubscription = it }
                ?.subscribe(selectLocationObserver)
    }

    /**
     * When locationData is null, no section is updated, but hideBusy below still runs so the busy
     * state is always cleared.
     */
    fun setData(locationData: SelectLocationModel?) {
        if (locationData != null) {
            val user = locationData.user
            if (user != null) {
                selectLocationView.updateUserHomeLocation(user)
            } else {
                selectLocationView.cannotGetHomeLocation()
            }

            val pastLocations = locationData.pastLocations
            if (pastLocations != null) {
                selectLocationView.updatePastLocations(pastLocations)
            } else {
                selectLocationView.cannotGetPastLocations()
            }

            // The title is hidden only when past locations loaded and are empty and the user
            // loaded but has no location. For example, an empty list with a user whose location is
            // null hides it. An empty list with a null user does not hide it.
            if (locationData.pastLocations != null && locationData.pastLocations!!.isEmpty()
                && (locationData.user?.location == null && locationData.user != null) ) {
                selectLocationView.hideAnotherLocationTitle(true)
            } else {
                selectLocationView.hideAnotherLocationTitle(false)
            }
        }

        selectLocationView.hideBusy()
    }

    fun onDestroy() {
        locationsSubscription.unsubscribe()
    }

    interface SelectLocationView {
        fun moveToDateSelection(bookingType: BookingType)
        fun moveToChooseAnotherLocation(bookingType: BookingType)
        fun updateUserHomeLocation(user: User)
        fun cannotGetHomeLocation()
        fun updatePastLocations(pastLocations: List<Building>)
        fun hidePastLocationSection()
        fun cannotGetPastLocations()
        fun showBusy()
        fun hideBusy()
        fun hideAnotherLocationTitle(hide: Boolean)
    }


}
