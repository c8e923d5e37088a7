package com.symetia.myworkplace.ui.booking

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.symetia.myworkplace.AppTest
import com.symetia.myworkplace.R
import com.symetia.myworkplace.ui.booking.confirmbooking.ConfirmBookingFragment
import com.symetia.myworkplace.ui.booking.confirmbooking.ConfirmedBookingMessage
import com.symetia.myworkplace.ui.booking.selectdate.SelectDateFragment
import com.symetia.myworkplace.ui.booking.selectdesk.SelectDeskFragment
import com.symetia.myworkplace.ui.booking.selectfeature.SelectDeskFeatureFragment
import com.symetia.myworkplace.ui.booking.selectfloor.SelectFloorFragment
import com.symetia.myworkplace.ui.booking.selectlocation.SelectLocationFragment
import com.symetia.myworkplace.ui.covid.CovidDeclarationFragment
import com.symetia.myworkplace.ui.home.HomeActivity
import com.symetia.myworkplace.ui.main.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class DeskBookingTest : AppTest() {
    private val alex = "alex@symetia.example"

    /** Waits as [waitUntil] does, letting the main looper's clock run on for the screens' delayed updates. */
    private fun await(what: String, condition: () -> Boolean) =
        waitUntil(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); condition() }

    private fun View.all(): Sequence<View> = sequenceOf(this) + ((this as? ViewGroup)?.children?.flatMap { it.all() } ?: emptySequence())
    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()
    private fun Fragment.visible(id: Int) = requireView().findViewById<View>(id).isShown
    private fun Fragment.list(id: Int) = requireView().findViewById<RecyclerView>(id)
    private fun RecyclerView.texts(id: Int) = (0 until adapter!!.itemCount).map { row(it).findViewById<TextView>(id).text.toString() }

    /** Signs in, presses the desk tile and agrees to the declaration. */
    private fun openDeskBooking(email: String = alex): Pair<HomeActivity, SelectLocationFragment> {
        val home = signInToHome(email)
        val main = home.waitForScreen<MainFragment>()
        await("desk tile") { main.visible(R.id.desk_option) }
        main.requireView().findViewById<View>(R.id.desk_option).performClick()
        val covid = home.waitForScreen<CovidDeclarationFragment>()
        await("declaration") { covid.visible(R.id.agreeButton) }
        assertTrue(covid.text(R.id.covidDeclarationText).contains("COVID-19 declaration"))
        covid.requireView().findViewById<View>(R.id.agreeButton).performClick()
        return home to home.waitForScreen()
    }

    /** Chooses the home building and the day [day] rows after today; returns the features screen. */
    private fun toFeatures(home: HomeActivity, location: SelectLocationFragment, day: Int = 1): SelectDeskFeatureFragment {
        await("home location") { location.visible(R.id.homeLocation) }
        location.requireView().findViewById<View>(R.id.homeLocation).performClick()
        val date = home.waitForScreen<SelectDateFragment>()
        await("days") { date.list(R.id.dateList).adapter!!.itemCount == 8 }
        date.list(R.id.dateList).row(day).performClick()
        val features = home.waitForScreen<SelectDeskFeatureFragment>()
        await("features") { features.requireView().findViewById<ViewGroup>(R.id.featuresParent).childCount > 0 }
        return features
    }

    private fun SelectDeskFeatureFragment.option(name: String): View = requireView().all()
        .first { it.id == R.id.optionsRadioView && it.findViewById<TextView>(R.id.choiceText).text == name }

    private fun SelectDeskFeatureFragment.next(home: HomeActivity): SelectFloorFragment {
        requireView().findViewById<View>(R.id.nextButton).performClick()
        val floor = home.waitForScreen<SelectFloorFragment>()
        await("floors") { floor.list(R.id.floorList).adapter!!.itemCount > 0 }
        return floor
    }

    private fun SelectDeskFragment.desks() = requireView().findViewById<LinearLayout>(R.id.desksParent).children.toList()

    @Test
    fun bookADeskThroughTheScreensAndSeeItOnTheHomeScreen() {
        val (home, location) = openDeskBooking()
        val features = toFeatures(home, location)
        features.option("Dual monitors").performClick()
        val floor = features.next(home)
        assertEquals(listOf("Level 10", "Level 11"), floor.list(R.id.floorList).texts(R.id.floorName))
        assertEquals(listOf(floor.getString(R.string.desk_available), floor.getString(R.string.desk_no_matches)),
            floor.list(R.id.floorList).texts(R.id.availabilityInfo))
        floor.list(R.id.floorList).row(0).performClick()

        val desk = home.waitForScreen<SelectDeskFragment>()
        await("desks") { desk.desks().isNotEmpty() }
        assertEquals(listOf("Level 10 - 10.01", "Level 10 - 10.02"), desk.desks().map { it.findViewById<TextView>(R.id.deskName).text.toString() })
        desk.desks()[1].performClick()

        val confirm = home.waitForScreen<ConfirmBookingFragment>()
        assertEquals("Level 10 - 10.02", confirm.text(R.id.item_detail_main))
        assertEquals("Harbour Tower, Sydney", confirm.text(R.id.item_detail_sub))
        val day = LocalDate.now().plusDays(1)
        assertTrue(confirm.text(R.id.dateText).endsWith("All day"))
        assertTrue(confirm.requireView().findViewById<View>(R.id.featureParent).all().any { (it as? TextView)?.text == "Dual monitors" })
        confirm.requireView().findViewById<View>(R.id.confirmBooking).performClick()

        val message = home.waitForScreen<ConfirmedBookingMessage>()
        await("confirmation") { message.requireView().all().any { it.id == R.id.message } }
        val view = message.requireView()
        assertEquals(message.getString(R.string.booking_confirmed), view.findViewById<TextView>(R.id.message).text.toString())
        val booked = api.world.bookings.last()
        assertEquals(1002 to day, booked.resourceId to booked.day)

        view.findViewById<View>(R.id.actionButton).performClick()
        val main = home.waitForScreen<MainFragment>()
        await("the new booking") { main.list(R.id.bookingsList).adapter!!.itemCount == 1 }
    }
}
