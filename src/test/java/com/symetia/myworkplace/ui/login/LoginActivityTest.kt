/*
 * Robolectric tests of LoginActivity cover email errors, a successful sign-in that starts
 * HomeActivity and saves the email so the next launch signs in with no tap, an enforced update
 * dialog that stops sign-in, a sign-in abandoned mid-request, and the retry panel when the API
 * cannot be reached. signIn types an email and taps the button, emailError reads the text field's
 * error, and launchLogin waits until the form is ready before a test touches it.
 */
package com.symetia.myworkplace.ui.login

import android.content.Context
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import bookingapi.World
import com.google.android.material.textfield.TextInputLayout
import com.symetia.myworkplace.AppTest
import com.symetia.myworkplace.R
import com.symetia.myworkplace.ui.home.HomeActivity
import com.symetia.myworkplace.ui.main.AppVersionUpdateFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest : AppTest() {
    private val known = "alex@symetia.example"

    private fun signIn(login: AppCompatActivity, email: String) {
        login.findViewById<EditText>(R.id.userEmail).setText(email)
        login.findViewById<View>(R.id.loginButton).performClick()
    }

    private fun emailError(login: AppCompatActivity) = login.findViewById<TextInputLayout>(R.id.userEmailLayout).error?.toString()

    private fun launchLogin(): LoginActivity {
        val login = launchApp() as LoginActivity
        // The sign-in button becomes enabled once the form is ready for use.
        waitUntil("the sign-in form") { login.findViewById<View>(R.id.loginButton).isEnabled }
        return login
    }

    @Test
    fun blankInvalidAndUnknownEmailsShowTheirErrors() {
        val login = launchLogin()
        signIn(login, " ")
        // Blank and malformed emails are asserted with no wait, so they are rejected without a
        // server reply; the unknown email does need a reply, hence the wait.
        assertEquals(login.getString(R.string.blank_email_error), emailError(login))
        signIn(login, "alex@")
        assertEquals(login.getString(R.string.invalid_email_error), emailError(login))
        signIn(login, "nobody@symetia.example")
        waitUntil("email not found") { emailError(login) == login.getString(R.string.email_not_found_error) }
    }

    @Test
    fun knownEmailSignsInAndTheNextStartSignsInSilently() {
        val login = launchLogin()
        signIn(login, known)
        val started = shadowOf(login)
        waitUntil("home") { started.nextStartedActivity?.component?.className == HomeActivity::class.java.name }
        // Login finishes itself after starting HomeActivity, so Back does not return to it.
        assertTrue(login.isFinishing)
        // The email is stored under "emailAddress" in the "userAccount" preferences; the next
        // launch fills the field from there and signs in by itself.
        val prefs = login.getSharedPreferences("userAccount", Context.MODE_PRIVATE)
        assertEquals(known, prefs.getString("emailAddress", null))

        val next = launchApp() as LoginActivity
        assertEquals(known, next.findViewById<EditText>(R.id.userEmail).text.toString())
        waitUntil("silent sign-in") { shadowOf(next).nextStartedActivity?.component?.className == HomeActivity::class.java.name }
    }

    @Test
    fun newerEnforcedVersionShowsTheUpdateDialog() {
        // An enforced Android release newer than the app stops sign-in at the update dialog.
        api.world.appVersions.add(World.AppVersion(99, "MOBILE_ANDROID", "1.3.0", isStable = true, updateEnforced = true))
        val login = launchLogin()
        signIn(login, known)
        waitUntil("update dialog") {
            login.supportFragmentManager.findFragmentByTag(AppVersionUpdateFragment::class.java.name)?.isVisible == true
        }
        // No activity was started, so the update dialog held the user on the login screen.
        assertEquals(null, shadowOf(login).nextStartedActivity)
        // The dialog survives rotation under the same class-name tag and keeps its title.
        val restored = login.rotate().supportFragmentManager.findFragmentByTag(AppVersionUpdateFragment::class.java.name)!!
        assertEquals(login.getString(R.string.update_needed), restored.text(R.id.titleText))
    }

    @Test
    fun signInLeftByClosingTheScreenGoesNoFurther() {
        // The activity is built directly so the test holds its controller and can pause, stop and
        // destroy it.
        val screen = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val login = screen.get()
        waitUntil("the sign-in form") { login.findViewById<View>(R.id.loginButton).isEnabled }
        // Sign-in starts, then the screen is torn down while the request is still in flight; after
        // a second of settling no activity may start.
        leaveWhileLoading({ signIn(login, known) }, { screen.pause().stop().destroy() })
        settle(1000)
        assertEquals(null, shadowOf(login).nextStartedActivity)
    }

    @Test
    fun unreachableApiShowsTheRetryPanel() {
        val login = launchLogin()
        // With the test server stopped, sign-in fails at the network level rather than with an
        // error reply.
        api.stop()
        signIn(login, known)
        waitUntil("retry") { login.findViewById<View>(R.id.retryView).visibility == View.VISIBLE }
        assertEquals(View.GONE, login.findViewById<View>(R.id.contentView).visibility)
    }
}
