/*
 * Begins MSAL sign-in when an Observable is subscribed: it stores the subscriber's emitter on the
 * AuthenticatorManager, then asynchronously creates a multiple-account client from the B2C config,
 * passing itself to MsalApplicationCreatedListener.
 */
package com.symetia.myworkplace.data.manager

import android.app.Activity

import com.microsoft.identity.client.PublicClientApplication
import com.symetia.myworkplace.R
import com.symetia.myworkplace.data.api.model.response.AppAuthenticationResult

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

internal class MsalLoginOnSubscribe(val manager: AuthenticatorManager,
                         val activity: Activity): ObservableOnSubscribe<AppAuthenticationResult> {
    override fun subscribe(emitter: ObservableEmitter<AppAuthenticationResult>) {
        // Set first, so the manager already holds the emitter when creation completes.
        manager.emitter = emitter
        PublicClientApplication.createMultipleAccountPublicClientApplication(activity,
                R.raw.auth_config_b2c_account,
                MsalApplicationCreatedListener(this))
    }
}
