/*
 * OkHttp interceptor that resends a failing request, making at most RetryCount attempts in all.
 */
package com.symetia.myworkplace.data.api.service

import com.microsoft.appcenter.crashes.Crashes
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Response

@Singleton
class RetryInterceptor @Inject constructor() : Interceptor {
    companion object {
        const val RetryCount = 3
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        var currentRetry = 0
        var response: Response = chain.proceed(request)

        // With RetryCount 3, three unsuccessful replies end the loop and the third is returned. A
        // retry that throws is logged, and the previous response is kept.
        while (!response.isSuccessful && currentRetry < (RetryCount - 1)) {
            currentRetry++
            try {
                response = chain.proceed(request)
            } catch (ex: Exception) {
                Crashes.trackError(ex)
            }
        }

        return response
    }
}
