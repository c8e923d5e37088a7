// Stand-in for Microsoft's MSAL (Azure AD B2C sign-in), which is not rebuilt here: only the members that the
// app's data/manager calls. Interactive sign-in succeeds for a login hint that is one of `knownAccounts` (the
// start and the tests fill it with the API stand-in's users) and fails with error code "unauthorized" otherwise.
// Signed-in accounts are kept in memory for the process, so a later silent sign-in finds them. The access token
// names the account ("stand-in:<e-mail>"), which is how the API stand-in knows the caller.
package com.microsoft.identity.client

import android.app.Activity
import android.content.Context
import com.microsoft.identity.client.exception.MsalException

interface IAccount

interface IAuthenticationResult {
    val accessToken: String
    val account: IAccount
}

interface SilentAuthenticationCallback {
    fun onSuccess(authenticationResult: IAuthenticationResult?)
    fun onError(exception: MsalException?)
}

interface AuthenticationCallback : SilentAuthenticationCallback {
    fun onCancel()
}

enum class Prompt { LOGIN }

interface IPublicClientApplication {
    interface IMultipleAccountApplicationCreatedListener {
        fun onCreated(application: IMultipleAccountPublicClientApplication)
        fun onError(exception: MsalException?)
    }
}

interface IMultipleAccountPublicClientApplication : IPublicClientApplication {
    val accounts: List<IAccount>
    fun acquireToken(parameters: AcquireTokenParameters)
    fun acquireTokenSilentAsync(parameters: AcquireTokenSilentParameters)
    fun acquireTokenSilent(scopes: Array<String>, account: IAccount, authority: String): IAuthenticationResult
    fun removeAccount(account: IAccount): Boolean
}

class AcquireTokenParameters private constructor(val loginHint: String?, val callback: AuthenticationCallback?) {
    class Builder {
        private var loginHint: String? = null
        private var callback: AuthenticationCallback? = null
        /**
         * The activity, scopes, query parameters and prompt are dropped here, though MSAL uses
         * them for its sign-in screen and for the token it requests; this stub shows no screen and
         * goes by the login hint alone.
         */
        fun startAuthorizationFromActivity(activity: Activity) = this
        fun withScopes(scopes: List<String>) = this
        fun withAuthorizationQueryStringParameters(parameters: List<android.util.Pair<String, String>>) = this
        fun withLoginHint(loginHint: String?) = apply { this.loginHint = loginHint }
        fun withPrompt(prompt: Prompt) = this
        fun withCallback(callback: AuthenticationCallback) = apply { this.callback = callback }
        fun build() = AcquireTokenParameters(loginHint, callback)
    }
}

class AcquireTokenSilentParameters private constructor(val account: IAccount?, val callback: SilentAuthenticationCallback?) {
    class Builder {
        private var account: IAccount? = null
        private var callback: SilentAuthenticationCallback? = null
        fun forAccount(account: IAccount) = apply { this.account = account }
        /**
         * Scopes and authority are dropped here and in acquireTokenSilent, though MSAL uses them
         * to pick the token; here any account signed in during this process gets the same token.
         */
        fun withScopes(scopes: List<String>) = this
        fun fromAuthority(authority: String) = this
        fun withCallback(callback: SilentAuthenticationCallback) = apply { this.callback = callback }
        fun build() = AcquireTokenSilentParameters(account, callback)
    }
}

class PublicClientApplication private constructor() : IMultipleAccountPublicClientApplication {
    private data class Account(val username: String) : IAccount

    private class Result(override val account: IAccount) : IAuthenticationResult {
        override val accessToken = "stand-in:" + (account as Account).username
    }

    override val accounts: List<IAccount>
        get() = synchronized(signedIn) { signedIn.toList() }

    override fun acquireToken(parameters: AcquireTokenParameters) {
        val email = parameters.loginHint?.trim()?.lowercase()
        if (email == null || email !in knownAccounts) {
            parameters.callback?.onError(MsalException("unauthorized", "No account for $email"))
            return
        }
        val account = Account(email)
        synchronized(signedIn) { signedIn.remove(account); signedIn.add(0, account) }
        parameters.callback?.onSuccess(Result(account))
    }

    override fun acquireTokenSilentAsync(parameters: AcquireTokenSilentParameters) {
        try {
            parameters.callback?.onSuccess(acquireTokenSilent(emptyArray(), parameters.account!!, ""))
        } catch (e: MsalException) {
            parameters.callback?.onError(e)
        }
    }

    override fun acquireTokenSilent(scopes: Array<String>, account: IAccount, authority: String): IAuthenticationResult {
        if (account !in accounts) throw MsalException("no_account_found")
        return Result(account)
    }

    override fun removeAccount(account: IAccount) = synchronized(signedIn) { signedIn.remove(account) }

    companion object {
        /** E-mail addresses (lower case) that interactive sign-in accepts. */
        val knownAccounts: MutableSet<String> = java.util.Collections.synchronizedSet(mutableSetOf())
        private val signedIn = mutableListOf<IAccount>()
        private val instance = PublicClientApplication()

        @JvmStatic
        fun createMultipleAccountPublicClientApplication(
            context: Context,
            configFileResourceId: Int,
            listener: IPublicClientApplication.IMultipleAccountApplicationCreatedListener
        ) {
            // The resource is only opened and closed, so a missing resource still throws, but the
            // config contents, which MSAL parses, are never read.
            context.resources.openRawResource(configFileResourceId).close()
            listener.onCreated(instance)
        }
    }
}
