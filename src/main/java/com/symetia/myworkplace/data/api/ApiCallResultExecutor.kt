/*
 * Runs a Retrofit call synchronously and wraps the outcome in an ApiResult instead of throwing.
 */
package com.symetia.myworkplace.data.api

import com.microsoft.appcenter.crashes.Crashes
import com.symetia.myworkplace.data.api.model.ApiResult
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Call

@Singleton
class ApiCallResultExecutor @Inject constructor() {

    fun <T> executeCall(apiCall: Call<T>): ApiResult<T> {
        return try {
            val response = apiCall.execute()
            if (response.isSuccessful) {
                // A successful response can still carry a null body, so data may be null even when
                // isError is false.
                ApiResult(data = response.body(), isError = false)
            } else {
                // A non-2xx response gives an error result without a Crashes report; only thrown
                // exceptions are reported.
                errorObject()
            }
        } catch (e: Exception) {
            Crashes.trackError(e)
            errorObject()
        }
    }

    private fun <T> errorObject(): ApiResult<T> {
        return ApiResult(data = null, isError = true)
    }

}
