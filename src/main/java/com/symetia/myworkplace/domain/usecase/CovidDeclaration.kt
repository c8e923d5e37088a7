/*
 * Fetches the declaration text as an ApiResult<String> through ApiCallResultExecutor. Wrapping it
 * in Observable.fromCallable means the service is called only on subscription, and again for each
 * subscriber.
 */
package com.symetia.myworkplace.domain.usecase

import com.symetia.myworkplace.data.api.ApiCallResultExecutor
import com.symetia.myworkplace.data.api.model.ApiResult
import com.symetia.myworkplace.data.api.service.CovidDataService
import io.reactivex.Observable
import javax.inject.Inject

class CovidDeclaration @Inject constructor(
    private val apiCallResultExecutor: ApiCallResultExecutor,
    private val covidDataService: CovidDataService
) {

    fun getCovidText(): Observable<ApiResult<String>> {
        return Observable.fromCallable {
            apiCallResultExecutor.executeCall(covidDataService.getCovidDeclarationText())
        }
    }
}
