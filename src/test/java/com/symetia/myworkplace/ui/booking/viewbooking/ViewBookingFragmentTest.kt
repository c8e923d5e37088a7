/*
 * Robolectric tests open a booking from the home list into ViewBookingFragment and cover viewing
 * and cancelling it, retrying a failed load or cancel, and confirming or cancelling a booking that
 * another user reserved. Bookings are put into api.world before sign-in. openBooking taps a home
 * row and waits until the screen shows either its action text or its retry panel. dialog waits for
 * a child fragment registered under its class name, and allText gathers the text of a view tree.
 * Assertions read both the screen and the world's booking objects, whose active and status fields
 * change when the app calls the test API.
 */
package com.symetia.myworkplace.ui.booking.viewbooking

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.symetia.myworkplace.AppTest
import com.symetia.myworkplace.R
import com.symetia.myworkplace.ui.booking.confirmbooking.confirmedbooking.ConfirmedBookingFragment
import com.symetia.myworkplace.ui.covid.CovidDeclarationFragment
import com.symetia.myworkplace.ui.core.ImportantMessageFragment
import com.symetia.myworkplace.ui.core.OptionFragment
import com.symetia.myworkplace.ui.home.HomeActivity
import com.symetia.myworkplace.ui.main.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

@RunWith(RobolectricTestRunner::class)
class ViewBookingFragmentTest : AppTest() {
    private val tomorrow = LocalDate.now().plusDays(1)

    private fun Fragment.click(id: Int) = requireView().findViewById<View>(id).performClick()
    private fun Fragment.visible(id: Int) = requireView().findViewById<View>(id).visibility == View.VISIBLE

    private fun MainFragment.bookings(): RecyclerView = requireView().findViewById(R.id.bookingsList)

    /** Signs in, waits for the home list and taps its booking at [position]; returns the loaded booking view. */
    private fun HomeActivity.openBooking(position: Int): ViewBookingFragment {
        val main = waitForScreen<MainFragment>()
        // The list fills after sign-in, so this waits until it holds more rows than position
        // before tapping.
        waitUntil("bookings") { main.bookings().adapter!!.itemCount > position }
        main.bookings().row(position).performClick()
        val view = waitForScreen<ViewBookingFragment>()
        // Both outcomes count as loaded, action text on success and the retry panel on failure, so
        // tests can assert either.
        waitUntil("booking loaded") { view.text(R.id.actionButtonText).isNotEmpty() || view.visible(R.id.retryView) }
        return view
    }

    /**
     * Reified so T's class name serves as the tag; the wait lasts until the dialog's view exists,
     * not just until it is added.
     */
    private inline fun <reified T : Fragment> Fragment.dialog(): T {
        waitUntil(T::class.java.simpleName) { (childFragmentManager.findFragmentByTag(T::class.java.name) as? T)?.view != null }
        return childFragmentManager.findFragmentByTag(T::class.java.name) as T
    }

    /**
     * Depth first, in child order; a leaf that is not a TextView adds nothing, so only the texts
     * themselves come back in layout order.
     */
    private fun allText(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { allText(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    @Test
    fun bookingIsViewedAndCancelled() {
        val alex = api.world.userByEmail("alex@symetia.example")!!
        // The desk booking is the earlier one, so row 0 opens it and row 1 stays for the car park
        // booking.
        val desk = api.world.book(alex, 1001, tomorrow)
        api.world.book(alex, 5001, tomorrow.plusDays(1))
        val home = signInToHome("alex@symetia.example")
        val view = home.openBooking(0)

        assertEquals(view.getString(R.string.desk_booking), view.text(R.id.titleText))
        assertEquals(view.getString(R.string.appointment_desk), view.text(R.id.resourceName))
        assertEquals("Level 10 - 10.01", view.text(R.id.locationMainInfo))
        assertEquals("Harbour Tower, Sydney", view.text(R.id.locationSubInfo))
        assertEquals(true, view.text(R.id.timeInfo).endsWith(" - All day"))
        assertEquals(listOf("Standard desk", "Dual monitors", "Window seat"), allText(view.requireView().findViewById(R.id.featureParent)))
        assertEquals(view.getString(R.string.cancel_booking), view.text(R.id.actionButtonText))

        view.click(R.id.actionButton)
        // Cancelling asks first; the positive option goes ahead.
        view.dialog<OptionFragment>().click(R.id.option_positive)
        val message = view.dialog<ImportantMessageFragment>()
        assertEquals(view.getString(R.string.booking_cancelled_message), message.text(R.id.message))
        // The world's booking object itself was made inactive by the cancel call.
        assertEquals(false, desk.active)
        message.click(R.id.actionButton)

        val main = home.waitForScreen<MainFragment>()
        // Once the cancelled desk drops out, the car park booking is the only row left.
        waitUntil("the home list") { main.bookings().adapter!!.itemCount == 1 }
        assertEquals(main.getString(R.string.car_park), main.bookings().row(0).findViewById<TextView>(R.id.item_heading).text.toString())
    }

    @Test
    fun failedLoadOffersRetryAndFailedCancelShowsItsError() {
        val alex = api.world.userByEmail("alex@symetia.example")!!
        val desk = api.world.book(alex, 1001, tomorrow)
        // Failing only this booking's path makes the load fail, which shows retryView and hides
        // contentView.
        api.failing += "api/Bookings/${desk.appointmentId}"
        val view = signInToHome("alex@symetia.example").openBooking(0)
        assertEquals(view.getString(R.string.error_load), view.text(R.id.retryErrorText))
        assertEquals(false, view.visible(R.id.contentView))

        api.failing.clear()
        view.click(R.id.retryButton)
        waitUntil("booking loaded") { view.text(R.id.actionButtonText).isNotEmpty() }
        assertEquals(true, view.visible(R.id.contentView))
        assertEquals(false, view.visible(R.id.retryView))

        // Only the cancel path fails now; the error replaces the content and the booking stays
        // active.
        api.failing += "api/Bookings/${desk.appointmentId}/cancel"
        view.click(R.id.actionButton)
        view.dialog<OptionFragment>().click(R.id.option_positive)
        waitUntil("the cancel error") { view.visible(R.id.retryView) }
        assertEquals(view.getString(R.string.error_cancelling_booking), view.text(R.id.retryErrorText))
        assertEquals(false, view.visible(R.id.contentView))
        assertEquals(true, desk.active)

        view.click(R.id.retryButton)
        // This retry brings the content back without any wait and without another call reaching
        // the world.
        assertEquals(true, view.visible(R.id.contentView))
    }

    @Test
    fun reservationIsConfirmedThroughTheDeclaration() {
        val alex = api.world.userByEmail("alex@symetia.example")!!
        val jordan = api.world.userByEmail("jordan@symetia.example")!!
        // Booked by Alex for Jordan, so Jordan sees a reserved desk that awaits confirmation.
        val reserved = api.world.book(alex, 1002, tomorrow, forUserId = jordan.userId)
        val car = api.world.book(alex, 5002, tomorrow.plusDays(1), forUserId = jordan.userId)
        val home = signInToHome("jordan@symetia.example")
        val view = home.openBooking(0)

        assertEquals(view.getString(R.string.reserved_desk), view.text(R.id.titleText))
        assertEquals("Reserved by Alex Morgan", view.text(R.id.reservedByText))
        // The deadline is the creation time read as UTC, moved to the device zone, plus one day,
        // in 12-hour form with upper-case AM/PM; for example, 09:30 UTC in a UTC+10 zone gives
        // "07:30 PM" on the following day.
        val expiry = LocalDateTime.parse(reserved.creationDateTime).atZone(ZoneOffset.UTC).withZoneSameInstant(ZoneId.systemDefault())
            .plusDays(1).format(DateTimeFormatter.ofPattern("hh:mm a, dd/MM/yyyy")).uppercase()
        assertEquals("Please confirm this booking by $expiry.", view.text(R.id.confirmBookingTimeText))
        assertEquals(view.getString(R.string.confirm_action), view.text(R.id.actionButtonText))

        view.click(R.id.actionButton)
        val covid = home.waitForScreen<CovidDeclarationFragment>()
        // Agree is clicked only once it is enabled, after the declaration has loaded.
        waitUntil("the declaration") { covid.requireView().findViewById<View>(R.id.agreeButton).isEnabled }
        covid.click(R.id.agreeButton)

        val confirmed = home.waitForScreen<ConfirmedBookingFragment>()
        assertEquals(confirmed.getString(R.string.booking_confirmed), confirmed.text(R.id.message))
        assertEquals("BOOKED", reserved.status)
        confirmed.click(R.id.actionButton)

        val main = home.waitForScreen<MainFragment>()
        waitUntil("the home list") { main.bookings().adapter!!.itemCount == 2 }
        // Row 0 is the confirmed desk, with no action flag; row 1 is the car booking, still
        // pending, so it keeps the flag.
        assertEquals(View.GONE, main.bookings().row(0).findViewById<View>(R.id.action_required).visibility)
        assertEquals(View.VISIBLE, main.bookings().row(1).findViewById<View>(R.id.action_required).visibility)

        // accepted in this run: the next reservation is confirmed without asking again
        home.openBooking(1).click(R.id.actionButton)
        // The confirmed screen follows at once, without the declaration.
        home.waitForScreen<ConfirmedBookingFragment>()
        assertEquals("BOOKED", car.status)
    }

    @Test
    fun reservationIsCancelledFromItsCancelLinkAfterDontCancel() {
        val alex = api.world.userByEmail("alex@symetia.example")!!
        val reserved = api.world.book(alex, 1002, tomorrow, forUserId = api.world.userByEmail("jordan@symetia.example")!!.userId)
        val view = signInToHome("jordan@symetia.example").openBooking(0)

        // The cancel link offers the same dialog as the cancel button, with "don't cancel" as the
        // negative option.
        view.click(R.id.cancelButtonText)
        val options = view.dialog<OptionFragment>()
        assertEquals(view.getString(R.string.dont_cancel_booking), options.text(R.id.option_negative))
        options.click(R.id.option_negative)
        settle(300)
        // Choosing "don't cancel" leaves the reservation pending.
        assertEquals("PENDING_CONFIRMATION", reserved.status)

        view.click(R.id.cancelButtonText)
        view.dialog<OptionFragment>().click(R.id.option_positive)
        view.dialog<ImportantMessageFragment>()
        assertEquals("CANCELLED", reserved.status)
    }
}
