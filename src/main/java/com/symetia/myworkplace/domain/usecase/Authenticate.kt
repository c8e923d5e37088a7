/*
 * Passes authentication straight through to AuthenticatorService. Login returns the service's
 * Observable unchanged, and saving or reading the email is not cached here.
 */
package com.symetia.myworkplace.domain.usecase

import com.symetia.myworkplace.data.api.model.response.AppAuthenticationResult
import com.symetia.myworkplace.data.api.service.AuthenticatorService
import io.reactivex.Observable
import javax.inject.Inject

class Authenticate @Inject constructor(
    private val authenticatorService: AuthenticatorService,
) {
    /**
     * A null email, which is the default, is forwarded as is.
     */
    fun login(userEmail: String? = null): Observable<AppAuthenticationResult> {
        return authenticatorService.login(email = userEmail)
    }

    fun saveUserEmail(email: String) {
        authenticatorService.saveUserEmail(email = email)
    }

    fun getUserEmail(): String? {
        return authenticatorService.emailAddress
    }

}
