/*
 * Runs Microsoft sign-in (MSAL) for the app and keeps the access token used for API calls. login()
 * stores the email hints and returns an Observable built from MsalLoginOnSubscribe. Once the
 * multiple-account client exists, MsalApplicationCreatedListener stores it and calls loadAccounts.
 * loadAccounts tries a silent token for the first cached account, or falls back to interactive
 * sign-in when no account is cached and a domain hint exists. Outcomes are pushed through the
 * shared emitter. Failure paths end in restartLogin, which isInteractiveLogin guards against
 * running twice.
 */
package com.symetia.myworkplace.data.manager

import android.content.Context
import android.content.Intent
import android.util.Pair
import com.microsoft.identity.client.AcquireTokenParameters
import com.microsoft.identity.client.AcquireTokenSilentParameters
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.Prompt
import com.microsoft.identity.client.SilentAuthenticationCallback
import com.microsoft.identity.client.exception.MsalException
import com.symetia.myworkplace.MyWorkplaceApplication
import com.symetia.myworkplace.config.ApplicationConfig
import com.symetia.myworkplace.data.api.model.response.AppAuthenticationResult
import com.symetia.myworkplace.data.api.service.AuthenticatorService
import com.symetia.myworkplace.telemetry.AppAnalytics
import com.symetia.myworkplace.telemetry.AppLogger
import com.symetia.myworkplace.telemetry.Category
import com.symetia.myworkplace.telemetry.Property
import com.symetia.myworkplace.ui.login.LoginActivity
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AuthenticatorManager @Inject constructor(
		val appAnalytics: AppAnalytics,
		val appConfig: ApplicationConfig,
		val context: Context,
		val appLogger: AppLogger) : AuthenticatorService {

	/**
	 * Set by MsalApplicationCreatedListener.onCreated. While it is null, refreshTokenInteractively
	 * and refreshTokenSilently go straight to restartLogin, and loadAccounts does nothing.
	 */
	var multipleAccountApplication: IMultipleAccountPublicClientApplication? = null
	var currentAccount: IAccount? = null
	var loginHint: String? = null // user login email
	var domainHint: String? = null // domain part of user email
	var accessToken: String? = null // token for api calls

	/**
	 * Every outcome is sent with onNext, and no code here calls onComplete or onError. While this
	 * is null, results are dropped without notice.
	 */
	var emitter: ObservableEmitter<AppAuthenticationResult>? = null
	/**
	 * Re-entry guard for restartLogin. It becomes true when a restart begins and goes back to
	 * false only after a successful interactive token.
	 */
	var isInteractiveLogin = false

	/**
	 * Login logic:
	 *
	 * 1. Create multiple account instance
	 * 2. Load accounts (Try to perform auto login)
	 * 3. If no account is available, perform interactive login
	 */
	override fun login(userEmail: String?): Observable<AppAuthenticationResult> {
		//Store user email and domain part
		if (userEmail != null) {
			loginHint = userEmail
			// extract the domain from the user email
			domainHint = userEmail.substring(userEmail.indexOf("@") + 1)
		}

		// The cast requires the application class to be MyWorkplaceApplication. The activity is
		// captured when login() is called, not when the Observable is subscribed.
		val myWorkplaceApplication = (context.applicationContext as MyWorkplaceApplication)
		val currentActivity = myWorkplaceApplication.currentActivity

		return Observable.create(MsalLoginOnSubscribe(this, currentActivity))
	}

	/**
	 * Load accounts
	 */
	internal fun loadAccounts() {
		// Runs in GlobalScope, off the main thread and not tied to any lifecycle. Exceptions
		// thrown while starting the calls land in the catch below, while silent-token failures
		// arrive through onError.
		GlobalScope.launch {
			try {
				multipleAccountApplication?.let { app ->
					if (app.accounts == null || app.accounts.size == 0) {
						// With no cached account, interactive sign-in is tried only if login()
						// received an email. Otherwise the caller gets LoginCancelled.
						if (domainHint != null) {
							refreshTokenInteractively()
						} else {
							//Cancel if no login hint
							emitter?.onNext(AppAuthenticationResult.LoginCancelled)
						}
					} else {
						// Only the first cached account is used, even if others exist.
						currentAccount = app.accounts[0]
						currentAccount?.let { currentAccount ->
							val authorityUrl = appConfig.accountConfig.authorities.first().authority_url
							app.acquireTokenSilentAsync(AcquireTokenSilentParameters.Builder()
									.forAccount(currentAccount)
									.withScopes(getScopes().toList())
									.fromAuthority(authorityUrl)
									.withCallback(object : SilentAuthenticationCallback {
										override fun onSuccess(authenticationResult: IAuthenticationResult?) {
											appAnalytics.logEvent(Category.authentication, Property.success, "User logged in successfully")
											// A null result stores an empty token rather than
											// null.
											accessToken = authenticationResult?.accessToken ?: ""
											emitter?.onNext(AppAuthenticationResult.LoginSuccess)
										}

										// Silent failure emits no result; the user is sent back to
										// LoginActivity through restartLogin instead.
										override fun onError(exception: MsalException?) {
											exception?.let {
												appLogger.logException("MSAL", it)
											}

											appAnalytics.logEvent(Category.authentication, Property.error, "Auto logged in failed")
											/* Failed to acquireToken */
											restartLogin()
										}
									}).build())
						}
					}
				}
			} catch (exception: Exception) {
				/* Failed to acquireToken */
				restartLogin()
				// restartLogin is scheduled before the failure is logged.
				appLogger.logException("MSAL", exception)
				appAnalytics.logEvent(Category.authentication, Property.error, "Silent logged in failed")
			}
		}
	}

	/**
	 * Refresh token interactively
	 */
	internal fun refreshTokenInteractively() {
		// The current activity hosts the MSAL interactive screen.
		val myWorkplaceApplication = (context.applicationContext as MyWorkplaceApplication)
		val activity = myWorkplaceApplication.currentActivity

		if (multipleAccountApplication != null) {
			// Prompt.LOGIN makes the user enter credentials again. The login hint pre-fills the
			// account, and domain_hint is added only when a non-empty domain is known.
			multipleAccountApplication?.acquireToken(AcquireTokenParameters.Builder()
					.startAuthorizationFromActivity(activity)
					.withScopes(getScopes().toList())
					.withAuthorizationQueryStringParameters(authorizationQueryStringParameters)
					.withLoginHint(loginHint)
					.withPrompt(Prompt.LOGIN)
					.withCallback(object : AuthenticationCallback {
						override fun onSuccess(authenticationResult: IAuthenticationResult?) {
							//Successfully got token
							currentAccount = authenticationResult?.account
							accessToken = authenticationResult?.accessToken
							emitter?.onNext(AppAuthenticationResult.LoginSuccess)
							// Clearing the flag lets a later failure trigger restartLogin again.
							isInteractiveLogin = false
						}

						override fun onError(exception: MsalException?) {
							//failed to acquireToken
							val errorCode = exception?.run {
								appLogger.logException("MSAL", this)
								this.errorCode
							} ?: ""
							when (errorCode) {
								"unauthorized" -> emitter?.onNext(AppAuthenticationResult.UserNotFound)
								else -> emitter?.onNext(AppAuthenticationResult.LoginFailed)
							}

							appAnalytics.logEvent(Category.authentication, Property.error, "Interactive login failed")
						}

						override fun onCancel() {
							//user cancelled the flow
							emitter?.onNext(AppAuthenticationResult.LoginCancelled)
						}
					}).build())
		} else {
			// With no MSAL client, the only recovery is the full login screen.
			appAnalytics.logEvent(Category.authentication, Property.reauthentication, "No accounts available. Beginning main login")
			restartLogin()
		}
	}


	/**
	 * Stores and returns the refreshed token. If the refresh fails, it returns the previously
	 * stored token, or "" if none exists.
	 */
	fun acquireToken(): String {
		accessToken = refreshTokenSilently()
		return accessToken ?: ""
	}

	/**
	 * Refresh token silently
	 */
	private fun refreshTokenSilently(): String {
		try {
			val app = multipleAccountApplication
			if (app != null) {
				// Indexing an empty account list throws, which the catch routes to restartLogin.
				currentAccount = app.accounts[0]
				val authorityUrl = appConfig.accountConfig.authorities.first().authority_url
				val account = currentAccount
				if (account != null) {
					// Blocking call; it returns directly on success without touching the emitter.
					val result = app.acquireTokenSilent(getScopes(), account, authorityUrl)
					return result.accessToken
				}
				// Reached only when the first account is null.
				appAnalytics.logEvent(Category.authentication, Property.error, "No current account")
				restartLogin()
			} else {
				appAnalytics.logEvent(Category.authentication, Property.reauthentication, "Silent refresh, no multiple account available")
				restartLogin()
			}
		} catch (ex: Exception) {
			appLogger.logException("MSAL", ex)
			appAnalytics.logEvent(Category.authentication, Property.error, "Silent refresh failed:${ex.localizedMessage}")
			restartLogin()
		}
		// Every failure path returns the old token, or "", after the restart has been scheduled.
		return accessToken ?: ""
	}

	/**
	 *Optionally removing the account, need to perform the full login flow again
	 */
	internal fun restartLogin() {
		//Finish the current activity then start login screen
		// if user is in interactive login, do not call it again
		if (isInteractiveLogin) return
		// Set before launching, so a second caller returns at once even while the coroutine is
		// still pending.
		isInteractiveLogin = true
		CoroutineScope(Dispatchers.IO).launch {
			// runCatching swallows any failure in these steps. isInteractiveLogin then stays true,
			// so later restarts are skipped until an interactive sign-in succeeds.
			runCatching {
				multipleAccountApplication?.let { app ->
					if (app.accounts != null && app.accounts.size > 0) {
						// Only the first cached account is removed.
						if (app.removeAccount(app.accounts[0])) {
							appAnalytics.logEvent(Category.userAccount, Property.accountChange, "User account removed")
						} else {
							appAnalytics.logEvent(Category.userAccount, Property.error, "Cannot remove user account")
						}
					}
				}


				val application = context.applicationContext as MyWorkplaceApplication
				application.cancelAllRequests()

				appAnalytics.logEvent(Category.authentication, Property.reauthentication, "Restarting login")
				isInteractiveLogin = true
				val activity = application.currentActivity
				val loginActivity = Intent(activity, LoginActivity::class.java)
				// NEW_TASK is needed because startActivity is called on the application context,
				// not on an activity.
				loginActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
				context.startActivity(loginActivity)
				activity.finish()
			}
		}

	}

	internal fun getScopes(): Array<String> {
		val appSettingsConfig = appConfig.appSettingsConfig
		// Produces a single scope. For example, tenantUrl "T", client_id "C" and scope "S" give
		// "T/C/S".
		return arrayOf(appSettingsConfig.tenantUrl + "/" + appSettingsConfig.client_id + "/" + appSettingsConfig.scope)
	}

	/**
	 * Recomputed on each read. A null or empty domainHint gives an empty list; otherwise the list
	 * holds one domain_hint pair.
	 */
	private val authorizationQueryStringParameters: List<Pair<String, String>>
		get() = domainHint?.takeIf {
			it.isNotEmpty()
		}?.let {
			ArrayList<Pair<String, String>>().apply {
				add(Pair("domain_hint", it))
			}
		} ?: emptyList()



	override fun saveUserEmail(email: String) {
		//get shared preferences that are accessible only from myworkplace
		val prefs = context.getSharedPreferences("userAccount", Context.MODE_PRIVATE)
		// apply() writes the value to disk asynchronously.
		prefs.edit().putString("emailAddress", email).apply()
	}

	override val emailAddress: String? get() {
		val prefs = context.getSharedPreferences("userAccount", Context.MODE_PRIVATE)
		// Returns "" when no email has been saved.
		return prefs.getString("emailAddress", "")

	}


}
