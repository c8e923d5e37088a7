/*
 * Robolectric tests walk the booking-on-behalf flow from the home screen to the colleague search,
 * then type queries and check the message line, the result list and the screens that follow.
 * openSearch signs in as Alex, taps the on-behalf tile, picks the desk option and opens the search
 * field. search sets the input and advances the main looper by the debounce delay, so each query
 * actually runs; message and results then read the outcome. Tests change api.world or api.failing
 * before searching, so what the test API holds at that moment decides the result.
 */
package com.symetia.myworkplace.ui.booking.bookingonbehalf

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bookingapi.World
import com.symetia.myworkplace.AppTest
import com.symetia.myworkplace.R
import com.symetia.myworkplace.domain.model.AppConstants
import com.symetia.myworkplace.ui.booking.bookingonbehalf.confirmcolleaguedetails.ConfirmColleagueDetailsFragment
import com.symetia.myworkplace.ui.booking.bookingonbehalf.searchcolleague.SearchColleagueFragment
import com.symetia.myworkplace.ui.booking.bookingonbehalf.selectbookingtype.SelectBookingTypeFragment
import com.symetia.myworkplace.ui.booking.bookingonbehalf.selectcolleague.SelectColleagueFragment
import com.symetia.myworkplace.ui.booking.selectlocation.SelectLocationFragment
import com.symetia.myworkplace.ui.main.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SearchColleagueFragmentTest : AppTest() {

    /**
     * The second element is a function returning the same HomeActivity, which callers use to wait
     * for the screens that follow the search.
     */
    private fun openSearch(): Pair<SearchColleagueFragment, () -> com.symetia.myworkplace.ui.home.HomeActivity> {
        val home = signInToHome("alex@symetia.example")
        val main = home.waitForScreen<MainFragment>()
        // The tile is clicked only once it is visible; MainFragmentTest shows that the on-behalf
        // tile is hidden for users who lack that option.
        waitUntil("on-behalf tile") { main.requireView().findViewById<View>(R.id.booking_on_behalf).visibility == View.VISIBLE }
        main.requireView().findViewById<View>(R.id.booking_on_behalf).performClick()
        val type = home.waitForScreen<SelectBookingTypeFragment>()
        type.requireView().findViewById<View>(R.id.desk_option).performClick()
        home.waitForScreen<SelectColleagueFragment>().requireView().findViewById<View>(R.id.searchView).performClick()
        return home.waitForScreen<SearchColleagueFragment>() to { home }
    }

    private fun SearchColleagueFragment.search(text: String) {
        requireView().findViewById<EditText>(R.id.searchInput).setText(text)
        // idleFor moves Robolectric's main-looper clock forward by exactly
        // AppConstants.SearchDebounceTime milliseconds, so work posted with that delay runs;
        // without it the typed text would never reach the search.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppConstants.SearchDebounceTime))
    }

    /**
     * Returns null while messageText is hidden, so assertions on it fail when no message is
     * showing rather than reading stale text.
     */
    private fun SearchColleagueFragment.message() =
        requireView().findViewById<TextView>(R.id.messageText).takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    private fun SearchColleagueFragment.results() = requireView().findViewById<RecyclerView>(R.id.colleagueList)

    @Test
    fun searchNeedsTwoCharactersLeavesOutTheUserAndShowsAtMostTen() {
        (1..12).forEach { api.world.users += World.User(100 + it, "Temp Worker $it", "temp$it@symetia.example", 1) }
        val (search, _) = openSearch()

        // Trimmed, " t " is a single character, which gets the two-character suggestion message
        // instead of a search.
        search.search(" t ")
        assertEquals(search.getString(R.string.search_colleague_suggestion), search.message())

        search.search("symetia")
        waitUntil("results") { search.results().adapter!!.itemCount > 0 }
        // Only ten rows are shown, even though the twelve added users alone exceed that.
        assertEquals(10, search.results().adapter!!.itemCount)
        val names = (0 until 10).map { search.results().row(it).findViewById<TextView>(R.id.colleagueName).text.toString() }
        // The signed-in user's own name is never among the results, although the email domain
        // matches.
        assertTrue("Alex Morgan" !in names)

        search.search("nobody here")
        waitUntil("no match") { search.message() == search.getString(R.string.no_matching_colleagues) }
        assertEquals(0, search.results().adapter!!.itemCount)

        // Any path added to api.failing makes the test API answer that call with an error, so the
        // next search shows the error message.
        api.failing += "api/Users"
        search.search("jordan")
        waitUntil("error") { search.message() == search.getString(R.string.error_search_colleague) }
    }

    @Test
    fun choosingAColleagueShowsTheirDetailsThenTheLocation() {
        val (search, home) = openSearch()
        search.search("jordan")
        // "jordan" matches exactly one seeded user, so row 0 is Jordan Lee.
        waitUntil("results") { search.results().adapter!!.itemCount == 1 }
        search.results().row(0).performClick()

        val details = home().waitForScreen<ConfirmColleagueDetailsFragment>()
        assertEquals("Jordan Lee", details.requireView().findViewById<TextView>(R.id.colleagueName).text.toString())
        assertEquals("jordan@symetia.example", details.requireView().findViewById<TextView>(R.id.colleagueEmail).text.toString())
        // infoText holds the initials of the first and last name: "Jordan Lee" gives "JL".
        assertEquals("JL", details.requireView().findViewById<TextView>(R.id.infoText).text.toString())
        details.requireView().findViewById<View>(R.id.confirmButton).performClick()
        home().waitForScreen<SelectLocationFragment>()
    }
}
