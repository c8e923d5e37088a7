/*
 * Contract for signing a user in as an Rx stream and storing the email that was used.
 */
package com.symetia.myworkplace.data.api.service

import com.symetia.myworkplace.data.api.model.response.AppAuthenticationResult
import io.reactivex.Observable

interface AuthenticatorService {
    val emailAddress: String?
    fun login(email: String? = null): Observable<AppAuthenticationResult>
    fun saveUserEmail(email: String)
}
