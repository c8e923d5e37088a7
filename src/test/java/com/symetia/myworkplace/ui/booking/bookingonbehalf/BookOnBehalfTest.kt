/*
 * Drives the booking-on-behalf flow as alex. The path is: on-behalf tile, desk type, the recent
 * colleague Jordan, confirm the details, then the home building and a date. `colleagueDates` walks
 * this shared path and returns the date list. One test completes a reservation and checks what the
 * world stored. The other seeds a booking for Jordan to trigger the colleague-specific
 * already-booked dialog.
 */
package com.symetia.myworkplace.ui.booking.bookingonbehalf

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import bookingapi.World
import com.symetia.myworkplace.AppTest
import com.symetia.myworkplace.R
import com.symetia.myworkplace.ui.booking.bookingonbehalf.bookingreserved.BookingReservedMessageFragment
import com.symetia.myworkplace.ui.booking.bookingonbehalf.confirmcolleaguedetails.ConfirmColleagueDetailsFragment
import com.symetia.myworkplace.ui.booking.bookingonbehalf.selectbookingtype.SelectBookingTypeFragment
import com.symetia.myworkplace.ui.booking.bookingonbehalf.selectcolleague.SelectColleagueFragment
import com.symetia.myworkplace.ui.booking.confirmbooking.ConfirmBookingFragment
import com.symetia.myworkplace.ui.booking.selectdate.AlreadyBookedErrorFragment
import com.symetia.myworkplace.ui.booking.selectdate.SelectDateFragment
import com.symetia.myworkplace.ui.booking.selectdesk.SelectDeskFragment
import com.symetia.myworkplace.ui.booking.selectfeature.SelectDeskFeatureFragment
import com.symetia.myworkplace.ui.booking.selectfloor.SelectFloorFragment
import com.symetia.myworkplace.ui.booking.selectlocation.SelectLocationFragment
import com.symetia.myworkplace.ui.home.HomeActivity
import com.symetia.myworkplace.ui.main.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class BookOnBehalfTest : AppTest() {
    /**
     * Tomorrow is row 1 of the date list, because row 0 is today.
     */
    private val tomorrow = LocalDate.now().plusDays(1)

    private fun Fragment.view(id: Int): View = requireView().findViewById(id)

    /** As alex: the on-behalf tile, a desk, the recent colleague Jordan and the home building; returns the days. */
    private fun colleagueDates(home: HomeActivity): RecyclerView {
        val main = home.waitForScreen<MainFragment>()
        waitUntil("on-behalf tile") { main.view(R.id.booking_on_behalf).visibility == View.VISIBLE }
        main.view(R.id.booking_on_behalf).performClick()
        val type = home.waitForScreen<SelectBookingTypeFragment>()
        // Alex is offered all three booking types on behalf.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE),
            listOf(R.id.desk_option, R.id.site_visit_option, R.id.car_park_option).map { type.view(it).visibility })
        type.view(R.id.desk_option).performClick()

        val recent = home.waitForScreen<SelectColleagueFragment>().list(R.id.colleagueList)
        // Alex has exactly one recent colleague, Jordan.
        waitUntil("recent colleagues") { recent.adapter!!.itemCount == 1 }
        recent.row(0).performClick()
        val details = home.waitForScreen<ConfirmColleagueDetailsFragment>()
        assertEquals("Jordan Lee", details.text(R.id.colleagueName))
        details.view(R.id.confirmButton).performClick()

        val location = home.waitForScreen<SelectLocationFragment>()
        waitUntil("home building") { location.view(R.id.homeLocation).visibility == View.VISIBLE }
        location.view(R.id.homeLocation).performClick()
        val days = home.waitForScreen<SelectDateFragment>().list(R.id.dateList)
        waitUntil("days") { days.adapter!!.itemCount == 8 }
        return days
    }

    @Test
    fun aDeskIsReservedForAColleagueAndTheReservedScreenGoesHome() {
        val home = signInToHome("alex@symetia.example")
        colleagueDates(home).row(1).performClick()

        val features = home.waitForScreen<SelectDeskFeatureFragment>()
        waitUntil("features") { features.requireView().findViewById<ViewGroup>(R.id.featuresParent).childCount > 0 }
        features.view(R.id.nextButton).performClick()
        val floors = home.waitForScreen<SelectFloorFragment>().list(R.id.floorList)
        waitUntil("floors") { floors.adapter!!.itemCount > 0 }
        floors.row(0).performClick()
        val desk = home.waitForScreen<SelectDeskFragment>()
        val desks = desk.requireView().findViewById<LinearLayout>(R.id.desksParent)
        waitUntil("desks") { desks.childCount > 0 }
        desks.children.first().performClick()

        val confirm = home.waitForScreen<ConfirmBookingFragment>()
        assertEquals("Jordan Lee", confirm.text(R.id.colleagueName))
        assertEquals("jordan@symetia.example", confirm.text(R.id.colleagueEmail))
        // On behalf, the action reads as a reservation rather than a booking.
        assertEquals(confirm.getString(R.string.reserve_booking), confirm.text(R.id.actionButtonText))
        confirm.view(R.id.confirmBooking).performClick()

        val reserved = home.waitForScreen<BookingReservedMessageFragment>()
        val booking = api.world.bookings.last()
        // The booking is for Jordan (user 3), booked by alex (user 1) for tomorrow, and waits as
        // `PENDING_CONFIRMATION`.
        assertEquals(listOf(3, 1, tomorrow, World.PENDING_CONFIRMATION),
            listOf(booking.userId, booking.bookerUserId, booking.day, booking.status))
        reserved.view(R.id.backToHome).performClick()
        home.waitForScreen<MainFragment>()
    }

    @Test
    fun aDayTheColleagueHasShowsTheColleaguesAlreadyBookedDialog() {
        // Jordan already holds desk 1003 tomorrow, so that day is taken for the colleague.
        api.world.book(api.world.userByEmail("jordan@symetia.example")!!, 1003, tomorrow)
        val home = signInToHome("alex@symetia.example")
        val days = colleagueDates(home)
        days.row(1).performClick()
        waitUntil("dialog") {
            home.supportFragmentManager.findFragmentByTag(AlreadyBookedErrorFragment::class.java.name)?.view != null
        }
        val dialog = home.supportFragmentManager.findFragmentByTag(AlreadyBookedErrorFragment::class.java.name)!!
        // The dialog uses the on-behalf title, not the one for the user's own booking.
        assertEquals(home.getString(R.string.bobo_desk_already_booked), dialog.text(R.id.titleText))
        val colleagueBooked = home.getString(R.string.already_has_booking_booking_on_behalf)
        // After the click, the row's label and its content description both name the colleague's
        // existing booking.
        assertEquals(colleagueBooked, days.row(1).findViewById<TextView>(R.id.availabilityInfo).text.toString())
        assertTrue(days.row(1).contentDescription.contains(colleagueBooked))

        // The day after is free for Jordan and leads on to the features screen.
        days.row(2).performClick()
        home.waitForScreen<SelectDeskFeatureFragment>()
    }
}
