/*
 * Runs a Retrofit call synchronously and returns its body, reporting and rethrowing every failure.
 */
package com.symetia.myworkplace.data.api

import com.microsoft.appcenter.crashes.Crashes
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Call

@Singleton
class ApiCallExecutor @Inject constructor() {

    fun <T> executeCall(apiCall: Call<T>): T? {
        try {
            val response = apiCall.execute()
            if (response.isSuccessful) {
                return response.body()
            } else {
                throw Exception("Response parse exception " + response.message())
            }
        } catch (e: Exception) {
            // Also catches the non-2xx exception thrown above, so it is reported before it reaches
            // the caller.
            Crashes.trackError(e)
            throw e
        }
    }

}
