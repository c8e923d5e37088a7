/*
 * Lets OkHttp retry a request that was rejected as unauthorized, using a freshly acquired bearer
 * token.
 */
package com.symetia.myworkplace.data.api

import com.microsoft.appcenter.crashes.Crashes
import com.symetia.myworkplace.data.manager.AuthenticatorManager
import javax.inject.Inject
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator @Inject
constructor(
    private val authManager: AuthenticatorManager
) : Authenticator {

    override fun authenticate(
        route: Route?,
        response: Response
    ): Request? {
        return try {
            val token = authManager.acquireToken()
            // header() replaces any existing Authorization value, so the retried request carries
            // only the new token.
            response.request().newBuilder()
                .header(AUTHORIZATION_HEADER, token.toBearerToken())
                .build()

        } catch (exception: Exception) {
            // A failure to get a token is reported, then propagated to the failing call.
            Crashes.trackError(exception)
            throw exception
        }
    }

}
