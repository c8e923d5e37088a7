/*
 * Loads the resource attribute groups as an ApiResult list through ApiCallResultExecutor.
 * Observable.fromCallable defers the call to subscription and repeats it for each subscriber.
 */
package com.symetia.myworkplace.domain.usecase

import com.symetia.myworkplace.data.api.ApiCallResultExecutor
import com.symetia.myworkplace.data.api.model.ApiResult
import com.symetia.myworkplace.data.api.model.response.ResourceAttributeGroup
import com.symetia.myworkplace.data.api.service.ResourceAttributesDataService
import io.reactivex.Observable
import javax.inject.Inject

class ResourceAttributesInformation @Inject constructor(
    private val apiCallResultExecutor: ApiCallResultExecutor,
    private val resourceAttributesDataService: ResourceAttributesDataService,
) {

    /**
     * imageFormat is forwarded unchanged to getResourceAttributes.
     */
    fun getAttributes(imageFormat: String): Observable<ApiResult<List<ResourceAttributeGroup>>> {
        return Observable.fromCallable {
            apiCallResultExecutor.executeCall(
                resourceAttributesDataService.getResourceAttributes(imageFormat)
            )
        }
    }
}
