package com.symetia.myworkplace

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.symetia.myworkplace.ui.home.HomeActivity
import bookingapi.BookingApiServer
import bookingapi.World
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.exception.MsalException
import com.symetia.myworkplace.config.ApplicationConfig
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL
import java.time.Duration

/** Runs the app against a fresh API stand-in, with the sign-in stand-in knowing the stand-in's users. */
abstract class AppTest {
    /**
     * Set again in startApi before every test.
     */
    lateinit var api: BookingApiServer

    val app get() = RuntimeEnvironment.getApplication() as MyWorkplaceApplication

    @Before
    fun startApi() {
        // A new World from the seed file gives each test the same starting data.
        api = BookingApiServer(World.load(File("stubs/api/seed.json")))
        val port = URL(ApplicationConfig(app).appSettingsConfig.baseApiUrl).port
        // Another test run on this machine may hold the port for a while: wait for it
        val end = System.currentTimeMillis() + 600_000
        // Retries every 200 ms for up to 10 minutes (600,000 ms). The loop ends on success or at
        // the deadline.
        while (runCatching { api.start(port) }.isFailure && System.currentTimeMillis() < end) Thread.sleep(200)
        // Tells the two loop endings apart.
        check(api.port == port) { "port $port stays in use" }
        PublicClientApplication.knownAccounts.clear()
        PublicClientApplication.knownAccounts.addAll(api.world.users.map { it.email.lowercase() })
        PublicClientApplication.createMultipleAccountPublicClientApplication(app, R.raw.auth_config_b2c_account,
            object : IPublicClientApplication.IMultipleAccountApplicationCreatedListener {
                override fun onCreated(application: IMultipleAccountPublicClientApplication) {
                    // Removes accounts cached by earlier tests, so each test starts signed out.
                    // Creation errors are ignored.
                    application.accounts.forEach { application.removeAccount(it) }
                }

                override fun onError(exception: MsalException?) {}
            })
    }

    @After
    fun stopApi() {
        api.stop()
        // Undoes the scheduler and error handlers set in leaveWhileLoading, so the next test gets
        // the normal ones.
        RxJavaPlugins.reset()
    }

    /** Holds back the background work that [start] sets off, runs [leave], then lets that work run: none of it may reach the screen left. */
    fun leaveWhileLoading(start: () -> Unit, leave: () -> Unit) {
        val held = TestScheduler()
        val errors = mutableListOf<Throwable>()
        // Rx errors that have no subscriber left would otherwise go to the thread's handler.
        // Collecting them lets the assertion below list them.
        RxJavaPlugins.setErrorHandler { errors += it }
        // Set just before start so that only the work start schedules on io is held. It is cleared
        // at once, so leave's own work runs normally.
        RxJavaPlugins.setIoSchedulerHandler { held }
        start()
        RxJavaPlugins.setIoSchedulerHandler(null)
        leave()
        // Runs the held work on this thread. settle then lets its results reach the main looper.
        held.triggerActions()
        settle(500)
        assertEquals(listOf<Throwable>(), errors)
    }

    /** Recreates the activity as a rotation does, its fragments restored from their saved state; returns the new one. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> T.rotate(): T {
        recreate()
        // Runs the posted recreation steps, so currentActivity is the new instance.
        shadowOf(Looper.getMainLooper()).idle()
        return app.currentActivity as T
    }

    /** Runs the main looper, its clock moving on, until the condition holds, while background threads do their work. */
    fun waitUntil(what: String = "condition", timeoutMillis: Long = 15000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            // idleFor moves the looper clock 50 ms on, so delayed posts run. The sleep gives real
            // background threads time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            // The condition is checked before the deadline, so one that holds at the last pass
            // still succeeds.
            if (System.currentTimeMillis() > end) throw AssertionError("Timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** Signs in from the launcher screen as the sign-in would, and opens the home screen. */
    fun signInToHome(email: String): HomeActivity {
        val login = launchApp()
        waitUntil("the sign-in form") { login.findViewById<View>(R.id.loginButton).isEnabled }
        login.findViewById<EditText>(R.id.userEmail).setText(email)
        login.findViewById<View>(R.id.loginButton).performClick()
        return followStartedActivity(login) as HomeActivity
    }

    /** The screen that the home screen's navigation host shows now. */
    fun HomeActivity.screen(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager.primaryNavigationFragment

    /** Waits until the navigation host shows a screen of type T, and returns it once its view exists. */
    inline fun <reified T : Fragment> HomeActivity.waitForScreen(): T {
        // The fragment can be primary before its view is created, so the wait is for the view.
        waitUntil(T::class.java.simpleName) { (screen() as? T)?.view != null }
        return screen() as T
    }

    /** The row at [position] as the list's adapter makes and binds it. */
    fun RecyclerView.row(position: Int): View {
        val adapter = adapter!!
        // A new holder is bound each call, independent of any layout pass or of the rows on
        // screen.
        val holder = adapter.createViewHolder(this, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    fun Fragment.text(id: Int) = requireView().text(id)
    fun Fragment.list(id: Int): RecyclerView = requireView().findViewById(id)

    /** Lets the main looper and the background threads run for a while. */
    fun settle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The activity that the manifest's launcher intent names, created and resumed. */
    fun launchApp(): Activity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // Throws if the manifest has no launcher activity for this package.
        val name = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup().get()
    }

    /** Follows the activity that [from] started, as the system would. */
    fun followStartedActivity(from: Activity, timeoutMillis: Long = 15000): Activity {
        var started: Intent? = null
        // nextStartedActivity removes the intent it returns, so it is kept in started the first
        // time it appears.
        waitUntil("an activity to start", timeoutMillis) { shadowOf(from).nextStartedActivity?.also { started = it } != null }
        val intent = started!!
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }
}
