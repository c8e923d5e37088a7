/*
 * Checks the properties that `Appointment` derives after Gson parses it from JSON: booking kind,
 * confirmation, booker name and reservation expiry. `appointment` fills a single JSON template,
 * varying only the resource type, the status and the booker's first name. A null first name is
 * written as the JSON literal null. Each test then reads the derived properties of the parsed
 * objects.
 */
package com.symetia.myworkplace.data.api.model.response

import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

class AppointmentTest {
    /**
     * The pattern has no zone part, so timestamps such as "2021-12-13T09:30:00" are parsed in the
     * JVM's default zone.
     */
    private val gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create()

    private fun appointment(type: Int, status: String, booker: String?) = gson.fromJson(
        """{"appointmentId": 7, "status": "$status", "creationDateTime": "2021-12-13T09:30:00",
            "bookedDate": "2021-12-14T00:00:00", "bookerFirstName": ${booker?.let { "\"$it\"" }},
            "bookerLastName": "Smith", "resource": {"id": 3, "type": $type, "name": "D1"},
            "location": {"buildingId": 1, "buildingName": "Tower", "state": "NSW"}}""",
        Appointment::class.java
    )

    @Test
    fun resourceTypeDecidesTheKindOfBooking() {
        // The kind comes only from the resource type: 200 is a desk, 500 a car and 100 a site
        // visit.
        val desk = appointment(200, "BOOKED", null)
        assertTrue(desk.isDesk)
        assertFalse(desk.isCar || desk.isSiteVisit)
        assertTrue(appointment(500, "BOOKED", null).isCar)
        assertTrue(appointment(100, "BOOKED", null).isSiteVisit)
    }

    @Test
    fun reservationIsConfirmedOnlyWhenBookedAndExpiresADayAfterCreation() {
        val reserved = appointment(200, "PENDING_CONFIRMATION", "Jane")
        assertFalse(reserved.isConfirmed)
        assertTrue(appointment(200, "BOOKED", null).isConfirmed)
        assertEquals("Jane Smith", reserved.bookerFullName)
        // With no first name the full name is empty, not "null Smith".
        assertEquals("", appointment(200, "BOOKED", null).bookerFullName)

        // The expected expiry is the creation instant read as UTC plus one day, in the default
        // zone, upper-cased because locales differ in AM/PM case. For example, "09:30 AM,
        // 14/12/2021" in a UTC zone.
        val expected = Instant.parse("2021-12-14T09:30:00Z").atZone(ZoneId.systemDefault())
            .format(DateTimeFormatter.ofPattern("hh:mm a, dd/MM/yyyy")).uppercase(Locale.getDefault())
        assertEquals(expected, reserved.expiryTime)
    }
}
