/*
 * Loads the buildings that can be booked for the current resource type, shows them on a view, then
 * saves the chosen building and moves the booking flow on to date selection. onCreate must run
 * first, because it stores the view and links the injected CustomerLocationsObserver back to this
 * presenter. Fetch results reach the presenter through that observer, which calls updateLocations
 * or setError. The fetch runs on the io scheduler and delivers on the main thread. Resource type,
 * booking type and title are read from, and the selection written to, the shared
 * CurrentBookingFlowModel.
 */
package com.symetia.myworkplace.ui.booking

import com.symetia.myworkplace.data.api.model.ApiResult
import com.symetia.myworkplace.data.api.model.response.Building
import com.symetia.myworkplace.domain.model.BookingType
import com.symetia.myworkplace.domain.model.CurrentBookingFlowModel
import com.symetia.myworkplace.domain.usecase.BookingInformation
import com.symetia.myworkplace.telemetry.AppAnalytics
import com.symetia.myworkplace.telemetry.Category
import com.symetia.myworkplace.telemetry.Property
import com.symetia.myworkplace.telemetry.Value
import com.symetia.myworkplace.util.extension.unsubscribe

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class ChooseLocationPresenter @Inject constructor(
    private val bookingInformation: BookingInformation,
    private val currentBookingFlowModel: CurrentBookingFlowModel,
    private val customerLocationsObserver: CustomerLocationsObserver,
    val appAnalytics: AppAnalytics
) {

    /**
     * Assigned in onCreate, so any view call made before then throws because the lateinit property
     * is uninitialised.
     */
    lateinit var chooseLocationView: ChooseLocationView
    /**
     * Captured by doOnSubscribe so onDestroy can end a running fetch, and it stays null if no
     * fetch has started.
     */
    private var locationsSubscription: Disposable? = null

    fun onCreate(view: ChooseLocationView) {
        chooseLocationView = view
        // The observer keeps its presenter in a lateinit field, so without this link any result or
        // error from the fetch would throw inside the observer.
        customerLocationsObserver.setPresenter(this)
    }

    fun onDestroy() {
        locationsSubscription.unsubscribe()
    }

    fun getAvailableLocations() {
        chooseLocationView.showBusy()
        val currentResourceType = currentBookingFlowModel.currentResourceType
        // The ?. chain stops if getLocations returns null, and then no subscription is made and no
        // result ever reaches the observer.
        bookingInformation.getLocations(currentResourceType)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnSubscribe { locationsSubscription = it }
            ?.subscribe(customerLocationsObserver)
    }

    /**
     * The view gets only a non-empty list. An empty list shows the no-locations state, and null
     * data is treated as an error, so data = [] ends in noAvailableLocations while data = null
     * ends in errorGettingLocations.
     */
    fun updateLocations(result: ApiResult<List<Building>>) {
        result.data?.let {
            if (it.isNotEmpty()) {
                chooseLocationView.updateLocations(it)
            } else {
                setNoAvailableLocations()
            }
        } ?: setError()
    }

    fun setNoAvailableLocations() {
        chooseLocationView.noAvailableLocations()
    }

    fun setError() {
        chooseLocationView.errorGettingLocations()
    }

    /**
     * The building is stored in the flow model before navigating, so the date screen receives the
     * current booking type after the selection is in place.
     */
    fun locationSelected(building: Building) {

        appAnalytics.logEvent(Category.chooseLocation, Property.selectLocation, Value.otherLocation)

        currentBookingFlowModel.setSelectedLocation(building)
        chooseLocationView.moveToDateSelection(currentBookingFlowModel.currentBookingType)
    }

    /**
     * This is read from the flow model on every access rather than cached.
     */
    val titleId get() = currentBookingFlowModel.titleId

    interface ChooseLocationView {

        fun showBusy()
        fun hideBusy()

        fun moveToDateSelection(bookingType: BookingType)
        fun updateLocations(buildings: List<Building>)
        fun noAvailableLocations()
        fun errorGettingLocations()

    }

}
