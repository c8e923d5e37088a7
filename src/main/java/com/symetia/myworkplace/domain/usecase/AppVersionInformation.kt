/*
 * Wraps one app-version lookup in an RxJava Observable. The service call and ApiCallResultExecutor
 * run only when the Observable is subscribed, and run again for each new subscriber, with the
 * outcome emitted as an ApiResult.
 */
package com.symetia.myworkplace.domain.usecase

import com.symetia.myworkplace.data.api.ApiCallResultExecutor
import com.symetia.myworkplace.data.api.model.ApiResult
import com.symetia.myworkplace.data.api.model.response.AppVersionResponse
import com.symetia.myworkplace.data.api.service.AppVersionService
import io.reactivex.Observable
import javax.inject.Inject

class AppVersionInformation
    @Inject
    constructor(
        private val apiCallResultExecutor: ApiCallResultExecutor,
        private val appVersionService: AppVersionService,
    ) {
        fun getAppVersionInfo(): Observable<ApiResult<AppVersionResponse>> {
            return Observable.fromCallable {
                // The platform string and the four boolean flags are fixed here, so every caller
                // gets the same query.
                apiCallResultExecutor.executeCall(
                    appVersionService.getAppVersionInfo(
                        "MOBILE_ANDROID",
                        true,
                        true,
                        true,
                        false,
                    ),
                )
            }
        }
    }
