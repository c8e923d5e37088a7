/*
 * Tests `CurrentBookingFlowModel` directly, using Robolectric only to give `getSubject` a real
 * Context for string resources. `setBookingType` is the entry point. It decides the title,
 * subject, resource type, booking mode, whether attributes are kept and whether overflow parking
 * applies. Later setters then supply the location and car availability, and the model derives from
 * them the resource to book and its location text.
 */
package com.symetia.myworkplace.domain.model

import android.content.Context
import com.symetia.myworkplace.R
import com.symetia.myworkplace.data.api.model.response.BookResourceAvailability
import com.symetia.myworkplace.data.api.model.response.Building
import com.symetia.myworkplace.data.api.model.response.CarFloor
import com.symetia.myworkplace.data.api.model.response.CarResource
import com.symetia.myworkplace.data.api.model.response.Duration
import com.symetia.myworkplace.data.api.model.response.ResourceAttribute
import com.symetia.myworkplace.data.api.model.response.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class CurrentBookingFlowModelTest {
    /**
     * JUnit creates a new test-class instance for each test, so every test starts with a fresh
     * model.
     */
    private val model = CurrentBookingFlowModel()
    private val context = RuntimeEnvironment.getApplication() as Context

    @Test
    fun typeAndModeDecideTitleSubjectAndResourceType() {
        model.setBookingType(BookingType.Desk)
        assertEquals(R.string.title_book_desk, model.titleId)
        assertEquals("Desk booking", model.getSubject(context))
        assertEquals(200, model.currentResourceType)

        // The second argument switches to booking on behalf. It changes the title, while the
        // subject and resource type still follow the booking type.
        model.setBookingType(BookingType.Car, true)
        assertEquals(BookingMode.BookingOnBehalf, model.bookingMode)
        assertEquals(R.string.title_car_park_book_on_behalf, model.titleId)
        assertEquals("Car park booking", model.getSubject(context))
        assertEquals(500, model.currentResourceType)

        model.setBookingType(BookingType.SiteVisit)
        assertEquals(R.string.title_site_visit, model.titleId)
        assertEquals(100, model.currentResourceType)
    }

    @Test
    fun offersEightDaysFromToday() {
        // The model offers eight days: today and the following seven.
        val days = model.days.map { it.toLocalDate() }
        assertEquals(8, days.size)
        assertEquals(LocalDate.now(), days.first())
        assertEquals(LocalDate.now().plusDays(7), days.last())
    }

    @Test
    fun attributesAreKeptOnceByIdAndOnlyForDesks() {
        model.setBookingType(BookingType.Desk)
        val window = ResourceAttribute(1, "Window", null, null, false)
        model.addAttribute(window)
        // A second attribute with the same id 1 but different content counts as a duplicate, so
        // the list keeps only the first object.
        model.addAttribute(ResourceAttribute(1, "Window", "again", null, false))
        assertEquals(listOf(window), model.selectedAttributes)
        model.removeAttribute(window)
        assertTrue(model.selectedAttributes!!.isEmpty())

        // For car bookings the attribute list reads null even after an add, so attributes exist
        // only for desks.
        model.setBookingType(BookingType.Car)
        model.addAttribute(window)
        assertNull(model.selectedAttributes)
    }

    @Test
    fun overflowParkingOnlyForCarsOfOverflowTenants() {
        // Overflow parking needs both a car booking and a user whose second field is "Symetia".
        // Bob's "other" value keeps it false.
        model.userDetails = User("Ann", "Symetia", "ann@example.com", "app", null, null)
        model.setBookingType(BookingType.Car)
        assertTrue(model.isOverflowCarParkEnabled)
        model.setBookingType(BookingType.Desk)
        assertFalse(model.isOverflowCarParkEnabled)
        model.userDetails = User("Bob", "other", "bob@example.com", "app", null, null)
        model.setBookingType(BookingType.Car)
        assertFalse(model.isOverflowCarParkEnabled)
    }

    @Test
    fun carBookingTakesAResourceOfTheFirstFloorThatHasOneAndItsLocation() {
        model.setBookingType(BookingType.Car)
        model.setSelectedLocation(Building(4, "Tower", null, "Sydney", "NSW"))
        val duration = Duration(0, 0, 0, 0, 0, 0, 0.0, 0.0, 0.0, 0.0, 0.0)
        val space = CarResource(42, 500, "P1", null, Date(), duration)
        // Floor B1 has no resources, so the model skips it and takes resource 42 from B2. The
        // location text joins the building name and city, giving "Tower, Sydney".
        model.setCarResourceAvailability(BookResourceAvailability(4, listOf(
            CarFloor(1, "B1", 0, emptyList()), CarFloor(2, "B2", 1, listOf(space)))))
        assertEquals(42, model.resourceIdForBooking)
        assertEquals(4, model.currentBuildingId)
        assertEquals("Tower, Sydney", model.resourceLocation)
    }
}
