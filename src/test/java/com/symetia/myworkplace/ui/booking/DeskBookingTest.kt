/*
 * Drives the desk-booking screens of `HomeActivity` end to end against `api`, whose `world` holds
 * the users, buildings, desks and bookings. The helpers chain the steps in order: sign in, desk
 * tile, COVID declaration, location, date, features, floor, then desk. Each step waits for the
 * next screen and its asynchronous content before clicking. Tests seed bookings into `api.world`
 * before or during the flow, or list endpoints in `api.failing`, to force the availability labels,
 * dialogs and errors. They then assert on both the views and the bookings the world recorded.
 */
package com.symetia.myworkplace.ui.booking

import android.view.View
import android.view.ViewGroup
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.symetia.myworkplace.AppTest
import com.symetia.myworkplace.R
import com.symetia.myworkplace.ui.booking.confirmbooking.ConfirmBookingFragment
import com.symetia.myworkplace.ui.booking.confirmbooking.ConfirmedBookingMessage
import com.symetia.myworkplace.ui.booking.confirmbooking.ErrorBookingMessage
import com.symetia.myworkplace.ui.booking.selectdate.AlreadyBookedErrorFragment
import com.symetia.myworkplace.ui.booking.selectdate.SelectDateFragment
import com.symetia.myworkplace.ui.booking.selectdesk.SelectDeskFragment
import com.symetia.myworkplace.ui.booking.selectfeature.SelectDeskFeatureFragment
import com.symetia.myworkplace.ui.booking.selectfloor.SelectFloorFragment
import com.symetia.myworkplace.ui.booking.selectlocation.SelectLocationFragment
import com.symetia.myworkplace.ui.core.ImportantMessageFragment
import com.symetia.myworkplace.ui.covid.CovidDeclarationFragment
import com.symetia.myworkplace.ui.home.HomeActivity
import com.symetia.myworkplace.ui.main.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class DeskBookingTest : AppTest() {
    /**
     * The default user. Per the assertions, alex's home building is Harbour Tower, Sydney.
     */
    private val alex = "alex@symetia.example"

    /** Waits as [waitUntil] does, letting the main looper's clock run on for the screens' delayed updates. */
    private fun View.all(): Sequence<View> = sequenceOf(this) + ((this as? ViewGroup)?.children?.flatMap { it.all() } ?: emptySequence())
    /**
     * `isShown` is true only when this view and all of its ancestors are visible and attached.
     */
    private fun Fragment.visible(id: Int) = requireView().findViewById<View>(id).isShown
    /**
     * One string per adapter item, read from the `TextView` with `id` in that item's row.
     */
    private fun RecyclerView.texts(id: Int) = (0 until adapter!!.itemCount).map { row(it).findViewById<TextView>(id).text.toString() }

    /** Signs in and presses the desk tile. */
    private fun openDeclaration(email: String = alex): Pair<HomeActivity, CovidDeclarationFragment> {
        val home = signInToHome(email)
        val main = home.waitForScreen<MainFragment>()
        // The tile is clicked only once it is shown.
        waitUntil("desk tile") { main.visible(R.id.desk_option) }
        main.requireView().findViewById<View>(R.id.desk_option).performClick()
        // The type passed to `waitForScreen` is inferred from the return type, here
        // `CovidDeclarationFragment`.
        return home to home.waitForScreen()
    }

    /** Signs in, presses the desk tile and agrees to the declaration. */
    private fun openDeskBooking(email: String = alex): Pair<HomeActivity, SelectLocationFragment> {
        val (home, covid) = openDeclaration(email)
        waitUntil("declaration") { covid.visible(R.id.agreeButton) }
        // Asserts that the declaration text has loaded before Agree is pressed.
        assertTrue(covid.text(R.id.covidDeclarationText).contains("COVID-19 declaration"))
        covid.requireView().findViewById<View>(R.id.agreeButton).performClick()
        return home to home.waitForScreen()
    }

    /** Chooses the home building; returns the date screen once its days are listed. */
    private fun toDates(home: HomeActivity, location: SelectLocationFragment): SelectDateFragment {
        waitUntil("home location") { location.visible(R.id.homeLocation) }
        location.requireView().findViewById<View>(R.id.homeLocation).performClick()
        return awaitDates(home)
    }

    private fun awaitDates(home: HomeActivity): SelectDateFragment {
        val date = home.waitForScreen<SelectDateFragment>()
        // Eight rows, matching the model's today plus seven days, means the date list is fully
        // loaded.
        waitUntil("days") { date.list(R.id.dateList).adapter!!.itemCount == 8 }
        return date
    }

    /** Chooses the home building and the day [day] days from today; returns the features screen. */
    private fun toFeatures(home: HomeActivity, location: SelectLocationFragment, day: Int = 1): SelectDeskFeatureFragment {
        // Row 0 is today, so the default `day` of 1 picks tomorrow.
        toDates(home, location).list(R.id.dateList).row(day).performClick()
        val features = home.waitForScreen<SelectDeskFeatureFragment>()
        // Feature groups are added to `featuresParent` as they load, so any child means the
        // features have arrived.
        waitUntil("features") { features.requireView().findViewById<ViewGroup>(R.id.featuresParent).childCount > 0 }
        return features
    }

    /**
     * Finds an option row by its visible label among all descendants. `first` throws if no option
     * has that label.
     */
    private fun SelectDeskFeatureFragment.option(name: String): View = requireView().all()
        .first { it.id == R.id.optionsRadioView && it.findViewById<TextView>(R.id.choiceText).text == name }

    private fun SelectDeskFeatureFragment.next(home: HomeActivity): SelectFloorFragment {
        requireView().findViewById<View>(R.id.nextButton).performClick()
        val floor = home.waitForScreen<SelectFloorFragment>()
        waitUntil("floors") { floor.list(R.id.floorList).adapter!!.itemCount > 0 }
        return floor
    }

    /**
     * Desks are plain children of a `LinearLayout`, not `RecyclerView` rows.
     */
    private fun SelectDeskFragment.desks() = requireView().findViewById<LinearLayout>(R.id.desksParent).children.toList()

    @Test
    fun bookADeskThroughTheScreensAndSeeItOnTheHomeScreen() {
        val (home, location) = openDeskBooking()
        val features = toFeatures(home, location)
        // With Dual monitors chosen, Level 10 has a match and Level 11 shows no matches.
        features.option("Dual monitors").performClick()
        val floor = features.next(home)
        assertEquals(listOf("Level 10" to home.getString(R.string.desk_available), "Level 11" to home.getString(R.string.desk_no_matches)),
            floor.floors())
        floor.list(R.id.floorList).row(0).performClick()

        val desk = home.waitForScreen<SelectDeskFragment>()
        waitUntil("desks") { desk.desks().isNotEmpty() }
        // Desk rows are labelled "floor - desk". The second one, 10.02, is clicked next.
        assertEquals(listOf("Level 10 - 10.01", "Level 10 - 10.02"), desk.desks().map { it.findViewById<TextView>(R.id.deskName).text.toString() })
        desk.desks()[1].performClick()

        val confirm = home.waitForScreen<ConfirmBookingFragment>()
        assertEquals("Level 10 - 10.02", confirm.text(R.id.item_detail_main))
        assertEquals("Harbour Tower, Sydney", confirm.text(R.id.item_detail_sub))
        val day = LocalDate.now().plusDays(1)
        val weekday = day.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.getDefault())
        // The date line is "weekday - dd/MM/yyyy - All day" for tomorrow, the day chosen in
        // `toFeatures`.
        assertEquals("$weekday - ${day.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))} - All day", confirm.text(R.id.dateText))
        assertTrue(confirm.requireView().findViewById<View>(R.id.featureParent).all().any { (it as? TextView)?.text == "Dual monitors" })
        confirm.requireView().findViewById<View>(R.id.confirmBooking).performClick()

        val message = home.waitForScreen<ConfirmedBookingMessage>()
        waitUntil("confirmation") { message.requireView().all().any { it.id == R.id.message } }
        val view = message.requireView()
        assertEquals(message.getString(R.string.booking_confirmed), view.findViewById<TextView>(R.id.message).text.toString())
        // The newest booking in the world is this one; desk 10.02 has resource id 1002.
        val booked = api.world.bookings.last()
        assertEquals(1002 to day, booked.resourceId to booked.day)

        view.findViewById<View>(R.id.actionButton).performClick()
        val main = home.waitForScreen<MainFragment>()
        // Back on the home screen, the list shows exactly the one new booking.
        waitUntil("the new booking") { main.list(R.id.bookingsList).adapter!!.itemCount == 1 }
    }

    @Test
    fun failedDeclarationShowsTheRetryPanelAndRetryShowsTheDeclaration() {
        // While the declaration endpoint is listed in `api.failing`, its calls fail. Clearing the
        // list lets the retry succeed.
        api.failing += "api/CovidDeclaration"
        val (home, covid) = openDeclaration()
        waitUntil("retry panel") { covid.visible(R.id.retryView) }
        // The Agree button stays hidden while the retry panel is shown.
        assertEquals(false, covid.visible(R.id.agreeButton))

        api.failing.clear()
        covid.requireView().findViewById<View>(R.id.retryButton).performClick()
        waitUntil("declaration") { covid.visible(R.id.agreeButton) }
        assertTrue(covid.visible(R.id.covidDeclarationText) && !covid.visible(R.id.retryView))
        assertTrue(covid.text(R.id.covidDeclarationText).contains("COVID-19 declaration"))
        covid.requireView().findViewById<View>(R.id.agreeButton).performClick()
        home.waitForScreen<SelectLocationFragment>()
    }

    @Test
    fun locationOffersHomeAndPastBuildingsAndAnotherLocationFiltersAllBuildingsByState() {
        // A booking at desk 3001 tomorrow makes Collins Place, Melbourne appear among alex's past
        // locations.
        api.world.book(api.world.userByEmail(alex)!!, 3001, LocalDate.now().plusDays(1))
        val (home, location) = openDeskBooking()
        waitUntil("locations") { location.visible(R.id.homeLocation) && location.list(R.id.pastLocationsList).adapter!!.itemCount > 0 }
        assertEquals("Harbour Tower, Sydney",
            location.requireView().findViewById<View>(R.id.homeLocation).findViewById<TextView>(R.id.locationText).text.toString())
        assertEquals(listOf("Collins Place, Melbourne"), location.list(R.id.pastLocationsList).texts(R.id.locationText))

        location.requireView().findViewById<View>(R.id.anotherLocation).performClick()
        val choose = home.waitForScreen<ChooseLocationFragment>()
        val buildings = choose.list(R.id.locationsList)
        // All four buildings are listed before any state filter is applied.
        waitUntil("all buildings") { buildings.adapter!!.itemCount == 4 }
        val states = choose.requireView().findViewById<Spinner>(R.id.allStates)
        assertEquals(listOf("All states", "NSW", "VIC", "QLD"), (0 until states.adapter.count).map { states.adapter.getItem(it).toString() })
        // Index 3 is QLD, since "All states" takes index 0.
        states.setSelection(3)
        waitUntil("QLD buildings") { buildings.adapter!!.itemCount == 1 }
        assertEquals(listOf("River Quay, Brisbane"), buildings.texts(R.id.locationText))
        buildings.row(0).performClick()
        // Picking a building from the full list leads straight to the dates.
        awaitDates(home)
    }

    @Test
    fun withoutHomeOrPastBuildingsOnlyChooseALocationIsOffered() {
        // Casey has neither a home building nor past bookings, so only the choose-a-location entry
        // is offered.
        val (_, location) = openDeskBooking("casey@symetia.example")
        waitUntil("choose a location") {
            location.requireView().findViewById<View>(R.id.anotherLocation).findViewById<TextView>(R.id.locationText).text ==
                location.getString(R.string.choose_location)
        }
        assertEquals(false, location.visible(R.id.homeLocation))
        assertEquals(false, location.visible(R.id.bookSomewhere))
    }

    @Test
    fun aDayAlreadyBookedShowsTheDialogAndAnUnavailableDayCannotBeChosen() {
        val w = api.world
        val today = LocalDate.now()
        // Alex holds desk 2001 in two days. Jordan and Sam take the building's two desks, 2001 and
        // 2002, in three days.
        w.book(w.userByEmail(alex)!!, 2001, today.plusDays(2))
        w.book(w.userByEmail("jordan@symetia.example")!!, 2001, today.plusDays(3))
        w.book(w.userByEmail("sam@symetia.example")!!, 2002, today.plusDays(3))
        val (home, location) = openDeskBooking()
        waitUntil("past location") { location.list(R.id.pastLocationsList).adapter!!.itemCount == 1 }
        // The single past location comes from alex's booking of desk 2001.
        location.list(R.id.pastLocationsList).row(0).performClick() // Parramatta Hub, two desks
        val dates = awaitDates(home).list(R.id.dateList)
        val (free, booked, none) = listOf(R.string.available, R.string.already_have_booking, R.string.no_availability).map { home.getString(it) }
        // Row 2 (in two days) is alex's own booking, and row 3 (in three days) has both desks
        // taken. All other days are free.
        assertEquals(listOf(free, free, booked, none, free, free, free, free), dates.texts(R.id.availabilityInfo))

        dates.row(2).performClick()
        val tag = AlreadyBookedErrorFragment::class.java.name
        waitUntil("already booked") { home.supportFragmentManager.findFragmentByTag(tag)?.view != null }
        val dialog = home.supportFragmentManager.findFragmentByTag(tag)!!
        assertEquals(home.getString(R.string.desk_already_booked), dialog.text(R.id.titleText))
        // Rotating recreates the activity. The dialog must be restored by the new fragment manager
        // under the same tag.
        val turned = home.rotate()
        val restored = turned.supportFragmentManager.findFragmentByTag(tag)!!
        assertEquals(home.getString(R.string.desk_already_booked), restored.text(R.id.titleText))
        restored.requireView().findViewById<View>(R.id.actionButton).performClick()
        waitUntil("dialog closed") { turned.supportFragmentManager.findFragmentByTag(tag) == null }

        // Row 3 has no availability. Clicking it must neither navigate nor open the dialog, which
        // `settle` gives time to happen if it would.
        awaitDates(turned).list(R.id.dateList).row(3).performClick()
        settle(300)
        assertTrue(turned.screen() is SelectDateFragment)
        assertEquals(null, turned.supportFragmentManager.findFragmentByTag(tag))
    }

    @Test
    fun leavingAScreenWhileItLoadsLeavesItAndTheBookingAlone() {
        val home = signInToHome(alex)
        val main = home.waitForScreen<MainFragment>()
        waitUntil("desk tile") { main.visible(R.id.desk_option) }
        // Presses back, then lets the looper run for 200 ms.
        val back = { home.onBackPressedDispatcher.onBackPressed(); settle(200) }
        // `leaveWhileLoading` gets the action that starts loading the declaration screen and the
        // back action.
        leaveWhileLoading({ main.requireView().findViewById<View>(R.id.desk_option).performClick()
            home.waitForScreen<CovidDeclarationFragment>() }, back)

        waitUntil("desk tile again") { main.visible(R.id.desk_option) }
        main.requireView().findViewById<View>(R.id.desk_option).performClick()
        val covid = home.waitForScreen<CovidDeclarationFragment>()
        waitUntil("declaration") { covid.visible(R.id.agreeButton) }
        covid.requireView().findViewById<View>(R.id.agreeButton).performClick()
        val dates = toDates(home, home.waitForScreen())
        // The same is done on the date screen, while the features load.
        leaveWhileLoading({ dates.list(R.id.dateList).row(1).performClick(); home.waitForScreen<SelectDeskFeatureFragment>() }, back)

        awaitDates(home).list(R.id.dateList).row(1).performClick()
        val features = home.waitForScreen<SelectDeskFeatureFragment>()
        waitUntil("features") { features.requireView().findViewById<ViewGroup>(R.id.featuresParent).childCount > 0 }
        features.next(home).list(R.id.floorList).row(0).performClick()
        val desk = home.waitForScreen<SelectDeskFragment>()
        waitUntil("desks") { desk.desks().isNotEmpty() }
        desk.desks()[0].performClick()
        val confirm = home.waitForScreen<ConfirmBookingFragment>()
        val booked = api.world.bookings.size
        // Leaving while the booking confirmation is in flight must not add a booking to the world.
        leaveWhileLoading({ confirm.requireView().findViewById<View>(R.id.confirmBooking).performClick() }, back)
        assertEquals(booked, api.world.bookings.size)
    }

    /**
     * Labels of option rows whose radio button or check box is checked, in view order.
     */
    private fun SelectDeskFeatureFragment.checked() = requireView().all().filter { it.id == R.id.optionsRadioView }
        .filter { it.findViewById<RadioButton>(R.id.radioToggle).isChecked || it.findViewById<CheckBox>(R.id.checkBoxToggle).isChecked }
        .map { it.findViewById<TextView>(R.id.choiceText).text.toString() }.toList()

    @Test
    fun featuresTakeOneDeskTypeAndAnyEquipmentAndResetToTheDefaults() {
        val (home, location) = openDeskBooking()
        val features = toFeatures(home, location)
        assertEquals(listOf("Desk type", "Equipment", "Area"),
            features.requireView().all().filter { it.id == R.id.optionTitle }.map { (it as TextView).text.toString() }.toList())
        // Standard desk is the default desk type. The reset control is hidden while only the
        // defaults are chosen.
        assertEquals(listOf("Standard desk"), features.checked())
        assertEquals(false, features.visible(R.id.resetFilter))

        // Standing desk replaces Standard desk because a desk type is a single choice, while
        // equipment items add up.
        listOf("Standing desk", "Dual monitors", "Docking station").forEach { features.option(it).performClick() }
        assertEquals(listOf("Standing desk", "Dual monitors", "Docking station"), features.checked())
        assertEquals(true, features.visible(R.id.resetFilter))
        // Clicking a checked equipment option unchecks it.
        features.option("Dual monitors").performClick()
        assertEquals(listOf("Standing desk", "Docking station"), features.checked())

        features.requireView().findViewById<View>(R.id.resetFilter).performClick()
        assertEquals(listOf("Standard desk"), features.checked())
        assertEquals(false, features.visible(R.id.resetFilter))
        features.option("Window seat").performClick()
        // The floor screen lists the chosen features followed by "  Edit".
        assertEquals("Desk features: Standard desk, Window seat  Edit", features.next(home).text(R.id.deskFeatures))
    }

    /**
     * Pairs each floor's name with its availability label.
     */
    private fun SelectFloorFragment.floors() = list(R.id.floorList).let { it.texts(R.id.floorName).zip(it.texts(R.id.availabilityInfo)) }

    @Test
    fun floorsShowAvailableNoMatchesAndUnavailableAndEditGoesBackToTheFeatures() {
        val w = api.world
        val day = LocalDate.now().plusDays(1)
        // These three bookings for tomorrow leave Level 11 with no free desk.
        listOf(1101 to "jordan", 1102 to "sam", 1103 to "casey").forEach { (desk, who) -> w.book(w.userByEmail("$who@symetia.example")!!, desk, day) }
        val (home, location) = openDeskBooking()
        val features = toFeatures(home, location)
        features.option("Standing desk").performClick()
        features.option("Window seat").performClick()
        val floor = features.next(home)
        val (available, noMatches, unavailable) = listOf(R.string.desk_available, R.string.desk_no_matches, R.string.desk_no_availability).map { home.getString(it) }
        // On Level 10, no desk is both a standing desk and a window seat.
        assertEquals(listOf("Level 10" to noMatches, "Level 11" to unavailable), floor.floors()) // Basement 1 has no desks
        assertTrue(floor.visible(R.id.noMatchesText))
        // Clicking the unavailable floor must leave the floor screen in place.
        floor.list(R.id.floorList).row(1).performClick()
        settle(300)
        assertTrue(home.screen() is SelectFloorFragment)

        val edit = floor.requireView().findViewById<TextView>(R.id.deskFeatures)
        (edit.text as Spanned).getSpans(0, edit.text.length, ClickableSpan::class.java).single().onClick(edit)
        val again = home.waitForScreen<SelectDeskFeatureFragment>()
        waitUntil("features again") { again.checked().isNotEmpty() }
        // The features screen comes back with the earlier choices still checked.
        assertEquals(listOf("Standing desk", "Window seat"), again.checked())
        // Switching to Standard desk gives Level 10 a match again, while Level 11 stays
        // unavailable.
        again.option("Standard desk").performClick()
        assertEquals(listOf("Level 10" to available, "Level 11" to unavailable), again.next(home).floors())
    }

    @Test
    fun aNoMatchesFloorListsAllItsFreeDesksCollapsedAfterFour() {
        val (home, location) = openDeskBooking()
        val features = toFeatures(home, location)
        features.option("Standing desk").performClick()
        features.option("Window seat").performClick()
        features.next(home).list(R.id.floorList).row(0).performClick() // Level 10: no desk has both

        val desk = home.waitForScreen<SelectDeskFragment>()
        // With no exact match, Level 10 lists all six of its free desks, each showing its own
        // features.
        waitUntil("desks") { desk.desks().size == 6 }
        assertTrue(desk.visible(R.id.noMatchesText))
        assertTrue(desk.desks()[0].all().any { (it as? TextView)?.text == "Dual monitors" })
        val more = desk.requireView().findViewById<View>(R.id.showMoreButton)
        fun shown() = desk.desks().count { it.visibility == View.VISIBLE } to more.findViewById<TextView>(R.id.moreText).text.toString()
        // Four desks stay visible. The toggle offers the remaining 2, that is 6 - 4.
        assertEquals(4 to "Show 2 more desks", shown())
        more.performClick()
        assertEquals(6 to desk.getString(R.string.show_less_desks), shown())
        more.performClick()
        assertEquals(4 to "Show 2 more desks", shown())
    }

    @Test
    fun desksTakenMeanwhileShowNoDesksAndASecondDeskTheSameDayIsRefused() {
        val w = api.world
        val day = LocalDate.now().plusDays(1)
        val (home, location) = openDeskBooking()
        // The floor list is loaded with the default features before the seed bookings below are
        // made.
        val floor = toFeatures(home, location).next(home)
        w.book(w.userByEmail("jordan@symetia.example")!!, 1101, day)
        // Of Level 11, only standing desk 11.02 stays free, and it does not match the default
        // Standard desk. The desk screen therefore shows the no-desks message.
        w.book(w.userByEmail("sam@symetia.example")!!, 1103, day) // 11.02, the other one, is a standing desk
        floor.list(R.id.floorList).row(1).performClick()
        val desk = home.waitForScreen<SelectDeskFragment>()
        val tag = ImportantMessageFragment::class.java.name
        waitUntil("no desks") { desk.childFragmentManager.findFragmentByTag(tag)?.view != null }
        val noDesks = desk.childFragmentManager.findFragmentByTag(tag)!!
        assertEquals(home.getString(R.string.error_no_desks), noDesks.text(R.id.message))
        // Closing the message returns to the floor list.
        noDesks.requireView().findViewById<View>(R.id.closeButton).performClick()

        val floorAgain = home.waitForScreen<SelectFloorFragment>()
        waitUntil("floors again") { floorAgain.list(R.id.floorList).adapter!!.itemCount == 2 }
        floorAgain.list(R.id.floorList).row(0).performClick()
        val deskAgain = home.waitForScreen<SelectDeskFragment>()
        waitUntil("desks") { deskAgain.desks().isNotEmpty() }
        deskAgain.desks()[0].performClick()
        val confirm = home.waitForScreen<ConfirmBookingFragment>()
        // Alex gets desk 1005 for the same day directly in the world, so the confirmation that
        // follows is refused.
        w.book(w.userByEmail(alex)!!, 1005, day) // booked elsewhere meanwhile
        confirm.requireView().findViewById<View>(R.id.confirmBooking).performClick()

        val error = home.waitForScreen<ErrorBookingMessage>()
        waitUntil("booking error") { error.requireView().all().any { it.id == R.id.message } }
        assertEquals(home.getString(R.string.booking_confirmation_error), error.text(R.id.message))
        // User 1's bookings for the day still hold only 1005, so the refused desk was not added.
        assertEquals(listOf(1005), w.bookings.filter { it.userId == 1 && it.day == day }.map { it.resourceId })
    }
}
