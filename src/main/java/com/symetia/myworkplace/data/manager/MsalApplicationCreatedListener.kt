/*
 * Connects MSAL client creation back to the login flow through the manager that loginOnSubscribe
 * holds. On success it hands the created client to the manager and starts loadAccounts; on failure
 * it logs and emits InitialiseFailed.
 */
package com.symetia.myworkplace.data.manager

import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.exception.MsalException
import com.symetia.myworkplace.data.api.model.response.AppAuthenticationResult
import com.symetia.myworkplace.telemetry.Category
import com.symetia.myworkplace.telemetry.Property

/**
 * Callback method called when MSAL.OAuth2 library is initialized and ready to be used
 */
internal class MsalApplicationCreatedListener(private val loginOnSubscribe: MsalLoginOnSubscribe) : IPublicClientApplication.IMultipleAccountApplicationCreatedListener {
    override fun onCreated(application: IMultipleAccountPublicClientApplication) {
        // The client must be stored first, because loadAccounts does nothing while
        // multipleAccountApplication is null.
        loginOnSubscribe.manager.multipleAccountApplication = application
        loginOnSubscribe.manager.loadAccounts()
    }

    override fun onError(exception: MsalException?) {
        loginOnSubscribe.manager.appAnalytics.logEvent(Category.authentication, Property.error, "MSAL initialise failed, exception:${exception?.localizedMessage}")
        exception?.let {
            loginOnSubscribe.manager.appLogger.logException("MSAL", it)
        }
        // This is the only result emitted when MSAL setup fails, and no restart of login is
        // attempted.
        loginOnSubscribe.manager.emitter?.onNext(AppAuthenticationResult.InitialiseFailed)
    }
}
