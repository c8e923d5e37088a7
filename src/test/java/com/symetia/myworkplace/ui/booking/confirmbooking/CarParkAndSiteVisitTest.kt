/*
 * Robolectric tests drive the car park and site visit bookings from a home tile, through the
 * declaration (site visits only), the home location and the date list, to the confirm screen and
 * the resulting message, checking both the UI text and the bookings held in api.world. dates does
 * the navigation and returns the date list once it holds eight days. confirm presses Confirm and
 * returns the message screen's inner view. taken writes a booking by user 3 straight into the
 * world, so a test can fill spaces after a date is picked but before Confirm is pressed. homeList
 * leaves the message for the home list. Tests reach the full, overflow, error and per-day limit
 * cases by filling resources 5001 to 5003 or 9001, by changing the tenant, or by marking API paths
 * as failing.
 */
package com.symetia.myworkplace.ui.booking.confirmbooking

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import bookingapi.World
import com.symetia.myworkplace.AppTest
import com.symetia.myworkplace.R
import com.symetia.myworkplace.ui.booking.selectdate.AlreadyBookedErrorFragment
import com.symetia.myworkplace.ui.booking.selectdate.DateViewHolder
import com.symetia.myworkplace.ui.booking.selectdate.SelectDateFragment
import com.symetia.myworkplace.ui.booking.selectlocation.SelectLocationFragment
import com.symetia.myworkplace.ui.core.BaseMessageFragment
import com.symetia.myworkplace.ui.covid.CovidDeclarationFragment
import com.symetia.myworkplace.ui.home.HomeActivity
import com.symetia.myworkplace.ui.main.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class CarParkAndSiteVisitTest : AppTest() {

    /**
     * Computed once per test; row(1) of the date list is this day, as the car park test checks
     * through booking.day.
     */
    private val tomorrow = LocalDate.now().plusDays(1)


    /** From home: the tile, the declaration for site visits, the home building; returns the date list. */
    private fun dates(home: HomeActivity, tile: Int): RecyclerView {
        val main = home.waitForScreen<MainFragment>()
        waitUntil("tiles") { main.requireView().findViewById<View>(tile).visibility == View.VISIBLE }
        main.requireView().findViewById<View>(tile).performClick()
        // Only the site visit tile passes through CovidDeclarationFragment, and its agree button
        // is clicked only once it shows.
        if (tile == R.id.site_visit_option) {
            val agree = home.waitForScreen<CovidDeclarationFragment>().requireView().findViewById<View>(R.id.agreeButton)
            waitUntil("declaration") { agree.visibility == View.VISIBLE }
            agree.performClick()
        }
        val homeLocation = home.waitForScreen<SelectLocationFragment>().requireView().findViewById<View>(R.id.homeLocation)
        waitUntil("home building") { homeLocation.visibility == View.VISIBLE }
        homeLocation.performClick()
        val list = home.waitForScreen<SelectDateFragment>().requireView().findViewById<RecyclerView>(R.id.dateList)
        // The list counts as loaded when it holds eight day rows, with row 0 for today; tests then
        // index rows by day offset.
        waitUntil("days") { list.adapter!!.itemCount == 8 }
        return list
    }

    /** Presses Confirm and returns the message screen's view once it shows. */
    private fun confirm(home: HomeActivity): View {
        home.waitForScreen<ConfirmBookingFragment>().requireView().findViewById<View>(R.id.confirmBooking).performClick()
        // BaseMessageFragment shows its message in a child fragment, so this waits until a child
        // exists and then returns the view of the first one.
        waitUntil("message") { (home.screen() as? BaseMessageFragment)?.childFragmentManager?.fragments?.isNotEmpty() == true }
        return home.screen()!!.childFragmentManager.fragments[0].requireView()
    }

    /** Someone else holds [resourceId] on [day] (put straight into the world). */
    private fun taken(resourceId: Int, day: LocalDate) {
        // nextBookingId keeps ids unique among the world's bookings; user 3 holds the booking, so
        // availability drops without affecting the signed-in user's own bookings.
        api.world.bookings += World.Booking(api.world.nextBookingId(), 3, resourceId, day.toString())
    }

    private fun homeList(home: HomeActivity, message: View): RecyclerView {
        // The message's action button leads back to MainFragment, whose bookingsList is returned
        // before it has loaded; callers wait on its item count.
        message.findViewById<View>(R.id.actionButton).performClick()
        return home.waitForScreen<MainFragment>().requireView().findViewById(R.id.bookingsList)
    }

    @Test
    fun carParkIsBookedOnAFreeSpaceAndListedAtHome() {
        val home = signInToHome("alex@symetia.example")
        dates(home, R.id.car_park_option).row(1).performClick()
        // item_main_only names the home building and city chosen from homeLocation.
        assertEquals("Harbour Tower, Sydney", home.waitForScreen<ConfirmBookingFragment>().text(R.id.item_main_only))

        val message = confirm(home)
        assertEquals(app.getString(R.string.booking_confirmed), message.text(R.id.message))
        // The booking just made is the last one in the world's list.
        val booking = api.world.bookings.last()
        assertEquals(tomorrow, booking.day)
        assertEquals(World.CAR_PARK, api.world.resource(booking.resourceId)!!.type)

        val list = homeList(home, message)
        waitUntil("the booking at home") { list.adapter!!.itemCount == 1 }
        assertEquals(app.getString(R.string.car_park), list.row(0).text(R.id.item_heading))
    }

    @Test
    fun siteVisitIsBookedBehindTheDeclarationAndListedAtHome() {
        val home = signInToHome("alex@symetia.example")
        dates(home, R.id.site_visit_option).row(1).performClick()
        val confirmScreen = home.waitForScreen<ConfirmBookingFragment>()
        assertEquals(app.getString(R.string.booking_site_visit), confirmScreen.text(R.id.bookingTypeName))

        val message = confirm(home)
        assertEquals(app.getString(R.string.booking_confirmed), message.text(R.id.message))
        assertEquals(9001, api.world.bookings.last().resourceId)

        val list = homeList(home, message)
        waitUntil("the booking at home") { list.adapter!!.itemCount == 1 }
        assertEquals(app.getString(R.string.site_visit), list.row(0).text(R.id.item_heading))
    }

    @Test
    fun fullCarParkOffersOverflowParkingToItsTenantsAndGoesBackToTheDates() {
        val home = signInToHome("alex@symetia.example")
        dates(home, R.id.car_park_option).row(1).performClick()
        // The spaces are taken after the date is chosen, so the date list showed the day as free
        // but Confirm finds 5001, 5002 and 5003 all held.
        listOf(5001, 5002, 5003).forEach { taken(it, tomorrow) } // the car park fills up meanwhile

        val message = confirm(home)
        assertEquals(app.getString(R.string.booking_overflow), message.text(R.id.message))
        // The overflow message also shows the url view, which the plain error message in the next
        // test lacks.
        assertEquals(View.VISIBLE, message.findViewById<View>(R.id.url).visibility)
        message.findViewById<View>(R.id.closeButton).performClick()
        // Closing the overflow message returns to the date list rather than to home.
        home.waitForScreen<SelectDateFragment>()
    }

    @Test
    fun fullCarParkIsABookingErrorForOtherTenants() {
        // The tenant is set before sign-in; under "Acme" a full car park yields the booking error
        // instead of the overflow offer.
        api.world.tenant = "Acme"
        val home = signInToHome("alex@symetia.example")
        dates(home, R.id.car_park_option).row(1).performClick()
        listOf(5001, 5002, 5003).forEach { taken(it, tomorrow) }

        assertEquals(app.getString(R.string.booking_confirmation_error), confirm(home).text(R.id.message))
        // Only the three taken bookings are active, so the failed confirm created nothing.
        assertEquals(3, api.world.activeOn(tomorrow).size)
        // After rotation the activity rebuilds its screen as ErrorBookingMessage, whose child
        // still carries the same error text.
        val message = home.rotate().waitForScreen<ErrorBookingMessage>().childFragmentManager.fragments[0]
        assertEquals(app.getString(R.string.booking_confirmation_error), message.text(R.id.message))
    }

    @Test
    fun carParkDaysShowTheUsersBookingAndOfferOverflowWhenFull() {
        // Alex holds 5001 tomorrow, and the day after is full, so row 1 reports Alex's own booking
        // and row 2 offers overflow parking.
        api.world.book(api.world.userByEmail("alex@symetia.example")!!, 5001, tomorrow)
        listOf(5001, 5002, 5003).forEach { taken(it, tomorrow.plusDays(1)) }
        val home = signInToHome("alex@symetia.example")
        val list = dates(home, R.id.car_park_option)

        assertEquals(app.getString(R.string.already_have_booking), list.row(1).text(R.id.availabilityInfo))
        list.row(1).performClick()
        // AlreadyBookedErrorFragment is added to the activity's fragment manager under its class
        // name as tag; the wait lasts until its view exists.
        waitUntil("car park booked") { home.supportFragmentManager.findFragmentByTag(AlreadyBookedErrorFragment::class.java.name)?.view != null }
        assertEquals(app.getString(R.string.car_park_already_booked),
            home.supportFragmentManager.findFragmentByTag(AlreadyBookedErrorFragment::class.java.name)!!.requireView().text(R.id.titleText))

        assertEquals(app.getString(R.string.overflow_car_parking), list.row(2).text(R.id.availabilityInfo))
        // one row recycled from day to day takes on each day's look
        val holder = list.adapter!!.createViewHolder(list, 0) as DateViewHolder
        // Binds the single holder to the given day and returns the resource ids its background and
        // chevron were created from, with null for a hidden chevron.
        fun look(day: Int) = list.adapter!!.bindViewHolder(holder, day).let {
            listOf(holder.view.background, holder.rightChevron.takeIf { it.isVisible }?.drawable).map { it?.let { shadowOf(it).createdFromResId } }
        }
        // Binding days 0, 2, 1, 2 and 0 in turn checks that each bind sets every part of the look,
        // so a holder reused from an overflow day shows a free day correctly and the reverse.
        val (free, overflow) = look(0) to look(2)
        look(1)
        assertEquals(overflow, look(2))
        assertEquals(free, look(0))
        list.row(2).performClick()
        // The overflow row starts an activity whose intent data is the overflow_web_link string,
        // read here from the shadow activity.
        assertEquals(app.getString(R.string.overflow_web_link), shadowOf(home).nextStartedActivity.data.toString())
    }

    @Test
    fun siteVisitDaysAllowOneVisitPerBuildingAndTenADay() {
        val alex = api.world.userByEmail("alex@symetia.example")!!
        api.world.book(alex, 9301, tomorrow) // Collins Place: Harbour Tower stays open tomorrow
        // 9001 is the home building's site visit space, so the day after tomorrow reports a visit
        // already booked in this building.
        api.world.book(alex, 9001, tomorrow.plusDays(1))
        (1..10).forEach { i ->
            api.world.buildings += World.Building(100 + i, "Site $i", siteVisits = listOf(World.Space(9900 + i, "Visit $i")))
            api.world.book(alex, 9900 + i, tomorrow.plusDays(2))
        }
        val home = signInToHome("alex@symetia.example")
        val list = dates(home, R.id.site_visit_option)

        assertEquals(app.getString(R.string.available), list.row(1).text(R.id.availabilityInfo))
        assertEquals(app.getString(R.string.already_have_booking_for_this_building), list.row(2).text(R.id.availabilityInfo))
        assertEquals(app.getString(R.string.maximum_number_of_site_visits), list.row(3).text(R.id.availabilityInfo))
        list.row(2).performClick()
        list.row(3).performClick()
        // Clicks on the two blocked rows are given 300 ms to act; the date list must still be the
        // current screen.
        settle(300)
        assertEquals(true, home.screen() is SelectDateFragment)
    }

    @Test
    fun siteVisitWithNoneFreeShowsTheError() {
        val home = signInToHome("alex@symetia.example")
        dates(home, R.id.site_visit_option).row(1).performClick()
        // World.MAX_SITE_VISITS bookings of 9001 on the chosen day leave no visit free when
        // Confirm is pressed.
        repeat(World.MAX_SITE_VISITS) { taken(9001, tomorrow) }

        assertEquals(app.getString(R.string.booking_confirmation_error), confirm(home).text(R.id.message))
        assertEquals(World.MAX_SITE_VISITS, api.world.activeOn(tomorrow).size)
    }

    @Test
    fun failedAvailabilityLookupShowsTheBookingError() {
        // Failing this availability path makes confirmation show the booking error and leaves no
        // active booking for tomorrow.
        api.failing += "api/Bookings/1/availability"
        val home = signInToHome("alex@symetia.example")
        dates(home, R.id.car_park_option).row(1).performClick()

        assertEquals(app.getString(R.string.booking_confirmation_error), confirm(home).text(R.id.message))
        assertEquals(0, api.world.activeOn(tomorrow).size)
    }
}
