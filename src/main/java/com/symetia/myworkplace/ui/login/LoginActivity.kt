/*
 * Login screen that passes the typed email to LoginPresenter and reacts to the presenter through
 * the LoginView callbacks. These callbacks show input errors, switch between the form and a retry
 * view, offer an update dialog, show version and busy state, and move on to HomeActivity. onCreate
 * hands the view to the presenter, wires the UI and then starts a silent login. Views are fetched
 * through getters, so each access runs findViewById again.
 */
package com.symetia.myworkplace.ui.login

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import android.content.Intent
import com.symetia.myworkplace.R
import com.symetia.myworkplace.injection.component.ActivityComponent
import com.symetia.myworkplace.ui.core.BaseActivity
import com.symetia.myworkplace.ui.home.HomeActivity
import com.symetia.myworkplace.ui.main.AppVersionUpdateFragment
import com.symetia.myworkplace.utils.hideKeyboard
import com.symetia.myworkplace.utils.showKeyboard
import javax.inject.Inject

class LoginActivity : BaseActivity(), LoginPresenter.LoginView {

    @Inject
    lateinit var loginPresenter: LoginPresenter

    // The views of activity_login, under the names that the code reads them by
    private val retryErrorText: TextView get() = findViewById(R.id.retryErrorText)
    private val userEmail: EditText get() = findViewById(R.id.userEmail)
    private val userEmailLayout: TextInputLayout get() = findViewById(R.id.userEmailLayout)
    private val loginButton: View get() = findViewById(R.id.loginButton)
    private val retryButton: View get() = findViewById(R.id.retryButton)
    private val contentView: View get() = findViewById(R.id.contentView)
    private val retryView: View get() = findViewById(R.id.retryView)
    private val appVersionInfo: TextView get() = findViewById(R.id.appVersionInfo)
    /**
     * Nullable because the layout may lack this view; showBusy and hideBusy then do nothing.
     */
    private val progressBar: View? get() = findViewById(R.id.progressBar)

    override fun onInject(component: ActivityComponent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        // The view is handed over before initialiseUI, whose first step is
        // loginPresenter.setVersionInfo.
        loginPresenter.onCreate(this)
        initialiseUI()

        // The email argument is left at its default value
        loginPresenter.initialise(silentLogin = true)
    }

    override fun onDestroy() {
        loginPresenter.onDestroy()
        super.onDestroy()
    }

    private fun initialiseUI (){

        loginPresenter.setVersionInfo()

        retryErrorText.setText(R.string.error_load)

        // The field starts with the presenter's stored account email.
        userEmail.setText(loginPresenter.userAccountEmail)
        // Any edit clears the field error, so an error set by the presenter stays only until the
        // user types.
        userEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editText: Editable?) {
                clearEmailInputError()
            }

            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // Helper text is hidden while the field has focus and returns when focus leaves.
        userEmail.setOnFocusChangeListener { _, focused ->
            userEmailLayout.isHelperTextEnabled = !focused
        }

        loginButton.setOnClickListener {
            hideKeyboard(userEmail)
            signIn()
        }

        // Retry only restores the form and enables the button; it sends no request itself.
        retryButton.setOnClickListener {
            enableLogin()
        }
    }

    private fun signIn() {
        // The Editable is passed as it is, not converted to a String here.
        loginPresenter.initialise(
            userEmail.text
        )
    }

    /**
     * The keyboard is reopened so the user can correct the input, unlike the not-found error
     * below.
     */
    override fun setInvalidEmailInputError() {
        showKeyboard(userEmail)
        userEmailLayout.error = getText(R.string.invalid_email_error)
    }

    override fun setBlankEmailInputError() {
        showKeyboard(userEmail)
        userEmailLayout.error = getText(R.string.blank_email_error)
    }

    override fun setEmailNotFoundError() {
        userEmailLayout.error = getText(R.string.email_not_found_error)
    }

    override fun clearEmailInputError() {
        userEmailLayout.error = null
    }

    override fun enableLogin() {
        loginButton.isEnabled = true
        contentView.visibility = View.VISIBLE
        retryView.visibility = View.GONE
    }

    override fun showRetry() {
        contentView.visibility = View.GONE
        retryView.visibility = View.VISIBLE
    }

    override fun showUpdateDialog() {
        // with returns the args object it built, and also hands that object to a new fragment,
        // which is shown in a fresh transaction tagged with the fragment's class name.
        with(AppVersionUpdateFragment.AppVersionUpdateInitArgs()){
            titleId = R.string.update_needed
            messageId = R.string.app_update_message
            this
        }.also {
            AppVersionUpdateFragment.newInstance().also { fragment ->
                fragment.args = it
            }.show(supportFragmentManager.beginTransaction(), AppVersionUpdateFragment::class.java.name)
        }
    }

    override fun moveToHome() {
        val intent = Intent(this, HomeActivity::class.java)
        startActivity(intent)
        // finish removes the login screen, so Back from home does not return to it.
        finish()
    }

    override fun setVersionInfo(version: String) {
        SpannableStringBuilder().let {
            // The start index is read before append runs, because arguments are evaluated left to
            // right. For an empty builder and a 10-character app name the bold span covers 0 to
            // 10, and the version text appended next stays plain.
            it.setSpan(
                StyleSpan(Typeface.BOLD),
                it.length,
                it.append(getString(R.string.app_name)).length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            it.append(getString(R.string.app_version_info, version))
        }.also {
            // SPANNABLE keeps the bold span when the text is set.
            appVersionInfo.setText(it, TextView.BufferType.SPANNABLE)
        }
        appVersionInfo.visibility = View.VISIBLE
    }

    override fun showBusy() {
        progressBar?.run {
            this.announceForAccessibility(getString(R.string.acc_loading))
            visibility = View.VISIBLE
            // Returning true consumes each touch on the bar, so touches landing on it are not
            // passed on while it is shown.
            setOnTouchListener { _, _ -> true }
        }
    }

    override fun hideBusy() {
        progressBar?.run {
            visibility = View.GONE
            // Clearing the listener lets touches on the bar go through again.
            setOnTouchListener(null)
        }
    }
}
