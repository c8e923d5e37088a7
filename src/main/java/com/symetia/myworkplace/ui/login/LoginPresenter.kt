/*
 * Runs the login screen's sign-in and the version check that follows it. initialise checks the
 * typed email unless the login is silent, then runs authenticate.login on the io scheduler and
 * turns each result into view calls on the main thread. A successful login starts the app-version
 * request, whose outcome returns through VersionCheckObserver to checkVersionCompatibility or
 * setVersionError, which either moves to home, asks for an update or offers a retry. onCreate must
 * run before anything else, because it sets the view and connects the observer back to this
 * presenter.
 */
package com.symetia.myworkplace.ui.login

import android.util.Patterns

import com.symetia.myworkplace.BuildConfig
import com.symetia.myworkplace.data.api.model.ApiResult
import com.symetia.myworkplace.data.api.model.response.AppAuthenticationResult
import com.symetia.myworkplace.data.api.model.response.AppVersionResponse
import com.symetia.myworkplace.domain.usecase.AppVersionInformation
import com.symetia.myworkplace.domain.usecase.Authenticate
import com.symetia.myworkplace.telemetry.AppAnalytics
import com.symetia.myworkplace.telemetry.Category
import com.symetia.myworkplace.telemetry.Property
import com.symetia.myworkplace.telemetry.Value
import com.symetia.myworkplace.util.extension.unsubscribe
import com.symetia.myworkplace.utils.VersionChecker

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class LoginPresenter @Inject constructor(
    private val authenticate: Authenticate,
    private val appVersionInformation: AppVersionInformation,
    private var versionChecker: VersionChecker,
    private val versionCheckObserver: VersionCheckObserver,
    private val appAnalytics: AppAnalytics
) {

    /**
     * Holds the running login stream so that a new attempt or onDestroy can dispose of it first.
     */
    private var loginSubscription: Disposable? = null
    /**
     * Set only by onCreate; any view call made before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var loginView: LoginView

    fun onCreate(view: LoginView) {
        this.loginView = view
        // Without this link the version result would have no presenter to report to.
        versionCheckObserver.setPresenter(this)
    }

    fun onDestroy() {
        loginSubscription.unsubscribe()
    }

    val userAccountEmail: String? get() = authenticate.getUserEmail()

    /**
     * A silent login skips all validation and passes a null email to login; the email is saved
     * only after a successful non-silent login.
     */
    fun initialise(userEmail: CharSequence? = null, silentLogin: Boolean = false) {
        val loginEmail: String?

        if (!silentLogin) {
            // A blank or badly formed email stops here with no request made, and login is
            // re-enabled so the user can try again.
            if (userEmail.isNullOrBlank()) {
                loginView.setBlankEmailInputError()
                loginView.enableLogin()
                return
            } else if (!Patterns.EMAIL_ADDRESS.matcher(userEmail).matches()) {
                loginView.setInvalidEmailInputError()
                loginView.enableLogin()
                return
            }
            loginView.clearEmailInputError()
            loginEmail = userEmail.toString()
        } else {
            loginEmail = null
        }

        loginView.showBusy()
        // Disposes of any earlier attempt so that only the latest login's result can update the
        // view.
        loginSubscription.unsubscribe()
        loginSubscription =
            authenticate.login(loginEmail)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    it?.let { loginResult ->
                        when (loginResult) {
                            AppAuthenticationResult.LoginSuccess -> {
                                // The busy state stays on here, because the version check decides
                                // what the screen shows next.
                                getAppVersionDetails()
                                if (!silentLogin) {
                                    // The email is known to be valid here, since non-silent logins
                                    // passed the checks above.
                                    authenticate.saveUserEmail(userEmail.toString())
                                }
                            }
                            AppAuthenticationResult.LoginCancelled -> {
                                loginView.hideBusy()
                                loginView.enableLogin()
                            }
                            AppAuthenticationResult.InitialiseFailed,
                            AppAuthenticationResult.LoginFailed -> {
                                loginView.hideBusy()
                                loginView.showRetry()
                            }
                            AppAuthenticationResult.UserNotFound -> {
                                loginView.setEmailNotFoundError()
                                loginView.hideBusy()
                                loginView.enableLogin()
                            }
                        }
                    } ?: run {
                        // A null result is handled the same way as a failed login.
                        loginView.hideBusy()
                        loginView.showRetry()
                    }
                }
    }

    private fun getAppVersionDetails() {

        appAnalytics.logEvent(Category.versionCheck, Property.appVersion, BuildConfig.VERSION_NAME)

        // The subscription is not kept; the observer receives either the value or the error.
        appVersionInformation.getAppVersionInfo()
            .subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(versionCheckObserver)
    }

    fun checkVersionCompatibility(result: ApiResult<AppVersionResponse>?) {

        // A missing result, data or list, or an empty list, all fall through to the no-data path;
        // otherwise only the first version entry is compared.
        if (result != null && result.data != null && result.data!!.appVersions != null) {
            val latestVersion = result.data!!.appVersions!!.firstOrNull()
            latestVersion?.let { version ->
                if (versionChecker.checkVersionCompatibility(version.semVer)) {
                    appAnalytics.logEvent(Category.versionCheck, Property.compatibility, Value.compatible)
                    loginView.moveToHome()
                } else {
                    appAnalytics.logEvent(Category.versionCheck, Property.compatibility, Value.updateRequired)
                    loginView.showUpdateDialog()
                }
                // Success is logged after either outcome, because the API itself did return usable
                // data.
                appAnalytics.logEvent(Category.versionCheck, Property.apiCalled, Value.success)
                return
            }
        }
        appAnalytics.logEvent(Category.versionCheck, Property.apiCalled, Value.noData)
        setErrorGettingVersionInfo()
    }

    fun setVersionError() {
        appAnalytics.logEvent(Category.versionCheck, Property.apiCalled, Value.failure)
        setErrorGettingVersionInfo()
    }

    /**
     * Shared by the no-data and error paths, so both leave the screen ready for a retry.
     */
    private fun setErrorGettingVersionInfo() {
        loginView.showRetry()
        loginView.hideBusy()
    }

    fun setVersionInfo() {
        // For example, version name 2.1 with code 40 gives "2.1 (40)", shown as "2.1 (40) (STG)"
        // on the staging flavor.
        val versionInfo = "${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE})"

        // Build type is fixed at build time
        if (BuildConfig.FLAVOR == "development") {
            loginView.setVersionInfo("$versionInfo (DEV)")
        } else if (BuildConfig.FLAVOR == "staging") {
            loginView.setVersionInfo("$versionInfo (STG)")
        } else {
            loginView.setVersionInfo(versionInfo)
        }
    }

    /**
     * Implemented by the login screen; the presenter drives it only through these calls.
     */
    interface LoginView {
        fun showBusy()
        fun hideBusy()
        fun setBlankEmailInputError()
        fun setInvalidEmailInputError()
        fun setEmailNotFoundError()
        fun clearEmailInputError()
        fun enableLogin()
        fun showRetry()
        fun moveToHome()
        fun showUpdateDialog()
        fun setVersionInfo(version: String)
    }
}
