/*
 * Adds a bearer Authorization header to each outgoing request when a token is available.
 */
package com.symetia.myworkplace.data.api

import com.symetia.myworkplace.data.manager.AuthenticatorManager
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Response

// We implement the Interceptor to add an Authorization header to the request
@Singleton
class TokenInterceptor @Inject constructor(
    private val authenticatorManager: AuthenticatorManager
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        // Runs on every request, so a token is acquired before each network call; an empty token
        // sends the request unchanged.
        val token = authenticatorManager.acquireToken()
        return if (token.isNotEmpty()) {

            var request = chain.request()
            // addHeader appends a value instead of replacing one that is already set.
            request = request?.newBuilder()
                ?.addHeader(AUTHORIZATION_HEADER, token.toBearerToken())
                ?.build()
            // Proceed with the request
            chain.proceed(request)

        } else {
            chain.proceed(chain.request())
        }
    }
}
