/*
 * Robolectric tests of the home MainFragment check which booking tiles each user sees, that
 * upcoming bookings collapse after four with a show more or show less row, and that a failed load
 * of "api/me" shows a retry panel, including after rotation. Each test sets up api.world or
 * api.failing before signing in.
 */
package com.symetia.myworkplace.ui.main

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.symetia.myworkplace.AppTest
import com.symetia.myworkplace.R
import com.symetia.myworkplace.ui.core.RetryFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class MainFragmentTest : AppTest() {

    private fun MainFragment.visible(id: Int) = requireView().findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun homeShowsTheAllowedTilesAndTheUpcomingBookingsCollapsedAfterFour() {
        val alex = api.world.userByEmail("alex@symetia.example")!!
        // the seed holds a past booking of alex's; five upcoming ones besides
        (0L..4L).forEach { api.world.book(alex, 1001, LocalDate.now().plusDays(it)) }

        val main = signInToHome("alex@symetia.example").waitForScreen<MainFragment>()
        // Tiles appear only after the user loads, so the desk tile's visibility marks them as
        // ready.
        waitUntil("tiles") { main.visible(R.id.desk_option) }
        listOf(R.id.desk_option, R.id.site_visit_option, R.id.car_park_option, R.id.booking_on_behalf).forEach {
            assertEquals(true, main.visible(it))
        }

        val list = main.requireView().findViewById<RecyclerView>(R.id.bookingsList)
        // Rows arrive after the tiles, so the count is checked only once the list is non-empty.
        waitUntil("bookings") { list.adapter!!.itemCount > 0 }
        assertEquals(5, list.adapter!!.itemCount) // four bookings and "show more"; the past one is left out
        // Alex booked these for himself, so row 0's description has no action-required note.
        assertEquals(false, list.row(0).contentDescription.contains(main.getString(R.string.action_required)))
        val more = list.row(4)
        assertEquals(main.getString(R.string.show_more_booking), more.findViewById<TextView>(R.id.moreText).text.toString())
        more.performClick()
        // Expanded, the list holds all five bookings plus the show-less row.
        assertEquals(6, list.adapter!!.itemCount)
        assertEquals(main.getString(R.string.show_less_bookings), list.row(5).findViewById<TextView>(R.id.moreText).text.toString())
    }

    @Test
    fun onlyTheOptionsTheUserHasShowAsTiles() {
        // Sam's options allow only the desk and car park tiles, and Sam has no upcoming bookings.
        val main = signInToHome("sam@symetia.example").waitForScreen<MainFragment>()
        waitUntil("tiles") { main.visible(R.id.desk_option) }
        assertEquals(true, main.visible(R.id.car_park_option))
        assertEquals(false, main.visible(R.id.site_visit_option))
        assertEquals(false, main.visible(R.id.booking_on_behalf))
        assertEquals(main.getString(R.string.no_bookings),
            main.requireView().findViewById<TextView>(R.id.bookingSubInfo).text.toString())
    }

    @Test
    fun failedLoadOffersRetryAndRetryLoadsTheScreen() {
        api.failing += "api/me"
        val home = signInToHome("alex@symetia.example")
        val main = home.waitForScreen<MainFragment>()
        // The retry panel is a child fragment tagged with its class name; the wait lasts until its
        // view exists.
        waitUntil("retry") { main.childFragmentManager.findFragmentByTag(RetryFragment::class.java.name)?.view != null }
        assertEquals(false, main.visible(R.id.desk_option))

        // turned, the screen loads again and fails again: the restored panel's retry only closes it
        val again = home.rotate().waitForScreen<MainFragment>()
        // Reads the child fragments anew on each call, since the panels are added asynchronously.
        fun retries() = again.childFragmentManager.fragments.filterIsInstance<RetryFragment>()
        // Both panels must have views before any is clicked.
        waitUntil("retry again") { retries().size == 2 && retries().all { it.view != null } }
        api.failing.clear()
        // Clicking every panel's retry, with failures now cleared, ends with the tiles shown.
        retries().forEach { it.requireView().findViewById<View>(R.id.retryButton).performClick() }
        waitUntil("tiles after retry") { again.visible(R.id.desk_option) }
    }
}
