/*
 * Presenter for the desk feature selection screen: it loads attribute groups, keeps the user's
 * feature selection in the shared CurrentBookingFlowModel, and drives the view's busy, retry,
 * content and reset-filter states. onCreate must run first, because it sets the lateinit view and
 * registers this presenter with the DeskFeatureObserver. getAttributes then fetches the groups on
 * an IO thread and hands the result, on the main thread, to that observer. Selection changes
 * rebuild or trim the model's selected list, and each one re-checks whether the reset filter is
 * shown.
 */
package com.symetia.myworkplace.ui.booking.selectfeature

import com.symetia.myworkplace.data.api.model.ApiResult
import com.symetia.myworkplace.data.api.model.response.ResourceAttribute
import com.symetia.myworkplace.data.api.model.response.ResourceAttributeGroup
import com.symetia.myworkplace.domain.model.AppConstants
import com.symetia.myworkplace.domain.model.CurrentBookingFlowModel
import com.symetia.myworkplace.domain.usecase.ResourceAttributesInformation
import com.symetia.myworkplace.telemetry.AppAnalytics
import com.symetia.myworkplace.telemetry.Category
import com.symetia.myworkplace.telemetry.Property
import com.symetia.myworkplace.telemetry.Value
import com.symetia.myworkplace.util.extension.unsubscribe

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * This class acts as the presenter for the select desk feature screen and defines the methods to be implemented in the view.
 */
class SelectDeskFeaturePresenter @Inject constructor(private val resourceAttributesInformation: ResourceAttributesInformation,
    private val currentBookingFlowModel: CurrentBookingFlowModel,
    private val deskFeatureObserver: DeskFeatureObserver,
    private val appAnalytics: AppAnalytics) {

    interface SelectDeskFeatureView{
        fun showRetry()
        fun hideBusy()
        fun showContent()
        fun showBusy()
        fun setAttributesGroup(resourceAttributes: List<ResourceAttributeGroup>?)
        fun showResetFilter()
        fun hideResetFilter()
        fun moveToSelectFloor()
    }

    private lateinit var selectDeskFeatureView: SelectDeskFeatureView
    private var attributesSubscription: Disposable? = null

    /**
     * Must be called before any other method that touches the view. Otherwise the lateinit field
     * throws on first access.
     */
    fun onCreate(view: SelectDeskFeatureView){
        this.selectDeskFeatureView = view
        deskFeatureObserver.setPresenter(this)
    }

    fun onDestroy() {
        // Each call to getAttributes overwrites this field, so only the most recent subscription
        // is disposed here.
        attributesSubscription.unsubscribe()
    }

    fun getTitleId(): Int{
        return currentBookingFlowModel.titleId
    }

    fun getAttributes(){
        // The busy indicator shown here is hidden again in setDeskAttributes, on both the success
        // and the error path.
        selectDeskFeatureView.showBusy()
        resourceAttributesInformation.getAttributes(AppConstants.imageFormat)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnSubscribe { attributesSubscription = it }?.subscribe(deskFeatureObserver)
    }

    fun getSelectedAttributes(): List<ResourceAttribute>?{
        return currentBookingFlowModel.selectedAttributes
    }

    fun setDeskAttributes(attributesResult: ApiResult<List<ResourceAttributeGroup>>){
        // On success the model is updated only when data is non-null, but the view still receives
        // the data as it is.
        if(!attributesResult.isError){
            attributesResult.data?.let {
                currentBookingFlowModel.setResourceAttributes(it)
            }
            selectDeskFeatureView.setAttributesGroup(attributesResult.data)
            selectDeskFeatureView.showContent()
            appAnalytics.logEvent(Category.selectFeature, Property.success, "Desk features loaded")
        }
        else{
            selectDeskFeatureView.showRetry()
            appAnalytics.logEvent(Category.selectFeature, Property.error, "Could not load desk features")

        }
        selectDeskFeatureView.hideBusy()
    }

    fun attributeSelected(attribute: ResourceAttribute){
        // The previous selection plus the new attribute is rebuilt in the order of the loaded
        // groups. For example, with selection [B] and groups listing A then B, selecting A gives
        // [A, B]. Entries whose id matches no group attribute are dropped, and a null group list
        // empties the selection.
        val filteredResourceAttributes = ArrayList<ResourceAttribute>()
        val finalResourceAttributes = ArrayList<ResourceAttribute>()
        currentBookingFlowModel.selectedAttributes?.let{finalResourceAttributes.addAll(it)}
        finalResourceAttributes.add(attribute)

        // Keep only the selected attributes found in the loaded groups, in group order
        currentBookingFlowModel.resourceAttributeGroup?.forEach { attrGroup ->
            attrGroup.resourceAttributes.forEach { resourceAttribute ->
                val filteredList = finalResourceAttributes.filter { selectedAttribute ->
                    selectedAttribute.resourceAttributeId ==  resourceAttribute.resourceAttributeId}
                filteredResourceAttributes.addAll(filteredList)
            }
        }

        // The model is cleared first so that only the re-ordered list remains and no entry is
        // added twice.
        currentBookingFlowModel.resetAttributes()
        filteredResourceAttributes.forEach { filteredResAtr ->
            currentBookingFlowModel.addAttribute(filteredResAtr)
        }

        checkForReset()
        appAnalytics.logEvent(Category.selectFeature, Property.featureSelection, Value.featureSelected + attribute.resourceAttributeName)
    }

    fun attributeDeselected(attribute: ResourceAttribute){
        // The reset-filter state is re-checked after removal, since removing the last non-default
        // attribute hides it.
        currentBookingFlowModel.removeAttribute(attribute)
        checkForReset()
        appAnalytics.logEvent(Category.selectFeature, Property.featureSelection, Value.featureDeselected + attribute.resourceAttributeName)
    }

    fun nextSelected(){
        appAnalytics.logEvent(Category.selectFeature, Property.buttonPress, "Next selected")
        selectDeskFeatureView.moveToSelectFloor()
    }

    // The reset filter is offered as soon as any non-default attribute is selected
    private fun checkForReset(){
        // Comparing with true makes a null selection take the else branch and hide the reset
        // filter.
        if(currentBookingFlowModel.selectedAttributes?.any { resAttr -> !resAttr.isDefaultSelected } == true){
            selectDeskFeatureView.showResetFilter()
        }
        else{
            selectDeskFeatureView.hideResetFilter()
        }
    }

}
