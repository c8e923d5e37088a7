/*
 * Forwards each desk-attribute result to the presenter given by setPresenter; a stream error
 * becomes an error result with null data, so the presenter gets both outcomes through
 * setDeskAttributes.
 */
package com.symetia.myworkplace.ui.booking.selectfeature

import com.symetia.myworkplace.data.api.model.ApiResult
import com.symetia.myworkplace.data.api.model.response.ResourceAttributeGroup
import com.symetia.myworkplace.ui.core.observer.DataObserver
import javax.inject.Inject

class DeskFeatureObserver @Inject constructor() :
    DataObserver<ApiResult<List<ResourceAttributeGroup>>>() {
    /**
     * Must be set before any event arrives, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var selectDeskFeaturePresenter: SelectDeskFeaturePresenter

    fun setPresenter(presenter: SelectDeskFeaturePresenter) {
        this.selectDeskFeaturePresenter = presenter
    }

    override fun onNext(t: ApiResult<List<ResourceAttributeGroup>>) {
        selectDeskFeaturePresenter.setDeskAttributes(t)
    }

    override fun onError(e: Throwable) {
        selectDeskFeaturePresenter.setDeskAttributes(ApiResult(data = null, isError = true))
    }
}
