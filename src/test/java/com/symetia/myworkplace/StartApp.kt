package com.symetia.myworkplace

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start (README): the API stand-in, then the app from the manifest's launcher intent; with -Demail=... it types
 * the e-mail and presses Sign in, follows the screens it opens, and saves a screenshot of the one it ends on.
 * Not part of the default test run: mvn -B test -Dtest=StartApp -Demail=alex@symetia.example
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {

    @Test
    fun start() {
        var screen = launchApp()
        // The launcher may finish without showing the form, and then there is nothing to wait for.
        waitUntil("the sign-in form") { screen.findViewById<View>(R.id.loginButton).isEnabled || screen.isFinishing }
        // Without -Demail, the screenshot is of wherever launching alone ends.
        System.getProperty("email")?.let { email ->
            screen.findViewById<EditText>(R.id.userEmail).setText(email)
            screen.findViewById<View>(R.id.loginButton).performClick()
            // A timeout is swallowed, so a screenshot is taken even when sign-in never ends.
            runCatching {
                waitUntil("the sign-in to end") {
                    screen.isFinishing || screen.findViewById<View>(R.id.retryView).visibility == View.VISIBLE ||
                        screen.findViewById<TextInputLayout>(R.id.userEmailLayout).error != null
                }
            }
        }
        // peek leaves the intent in place and followStartedActivity consumes it, so each activity
        // in the chain is followed until none is pending.
        while (shadowOf(screen).peekNextStartedActivity() != null) screen = followStartedActivity(screen)
        settle(3000)
        saveScreenshot(screen, File(System.getProperty("screenshot", "target/start.png")))
    }

    private fun saveScreenshot(activity: Activity, file: File) {
        val view = activity.window.decorView
        // createBitmap throws for a zero width or height, which a decor view that was never laid
        // out has.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality argument 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot of ${activity.javaClass.simpleName}: ${file.absolutePath}")
    }
}
