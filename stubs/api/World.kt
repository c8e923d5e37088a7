// Stand-in for the Symetia booking API, not the real server: the in-memory world it serves (loaded from
// stubs/api/seed.json) and the booking rules. Tests may read and change it; every answer is computed from it.
package bookingapi

import com.google.gson.Gson
import java.io.File
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

class ApiError(val code: Int, message: String) : Exception(message)

class World(
    var tenant: String = "Symetia",
    var appName: String = "MyWorkplace",
    var customerName: String = "Symetia",
    var covidDeclaration: String = "",
    val appVersions: MutableList<AppVersion> = mutableListOf(),
    val attributeGroups: MutableList<AttributeGroup> = mutableListOf(),
    val buildings: MutableList<Building> = mutableListOf(),
    val users: MutableList<User> = mutableListOf(),
    val bookings: MutableList<Booking> = mutableListOf(),
) {
    data class AppVersion(val id: Long = 0, val type: String = "MOBILE_ANDROID", val semVer: String = "1.0.0",
                          val isStable: Boolean = true, val updateEnforced: Boolean = false)
    data class Attribute(val resourceAttributeId: Long = 0, val resourceAttributeName: String = "",
                         val resourceAttributeNoteText: String? = null, val resourceAttributeIcon: String? = null,
                         val isDefaultSelected: Boolean = false)
    data class AttributeGroup(val resourceAttributeGroupId: Int = 0, val resourceAttributeGroupName: String = "",
                              val isMultipleSelection: Boolean = false, val resourceAttributes: List<Attribute> = listOf())
    /** features: ids of [Attribute]s. */
    data class Desk(val resourceId: Int = 0, val name: String = "", val deskNumber: Int? = null, val features: List<Long> = listOf())
    data class Floor(val floorId: Int = 0, val floorName: String = "", val desks: List<Desk> = listOf())
    /** A car-park space or a site-visit resource, on floor [floorId] of its building. */
    data class Space(val resourceId: Int = 0, val name: String = "", val floorId: Int = 0)
    data class Building(val buildingId: Int = 0, val buildingName: String? = null, val streetName: String? = null,
                        val city: String? = null, val state: String = "", val floors: List<Floor> = listOf(),
                        val carSpaces: List<Space> = listOf(), val siteVisits: List<Space> = listOf())
    /** canBook / canBookOnBehalf: resource types (100 site visit, 200 desk, 500 car park); tenant null = the world's. */
    data class User(val userId: Int = 0, val name: String = "", val email: String = "", val buildingId: Int? = null,
                    val tenant: String? = null, val canBook: List<Int> = listOf(), val canBookOnBehalf: List<Int> = listOf())
    /** [userId] holds it; [bookerUserId] made it for them (a reservation), else null. Dates as "yyyy-MM-dd" / UTC "yyyy-MM-dd'T'HH:mm:ss". */
    data class Booking(val appointmentId: Int = 0, val userId: Int = 0, val resourceId: Int = 0, val bookedDate: String = "",
                       val bookerUserId: Int? = null, val subject: String = "", val description: String = "",
                       var status: String = BOOKED, val creationDateTime: String = "", var lastModifiedDateTime: String = "",
                       var revisionNumber: Int = 0) {
        val day: LocalDate get() = LocalDate.parse(bookedDate.take(10))
        val active: Boolean get() = status != CANCELLED
    }
    /** Any bookable resource, flattened out of the buildings. */
    data class Resource(val id: Int, val type: Int, val name: String, val deskNumber: Int?, val features: List<Long>,
                        val building: Building, val floorId: Int, val floorName: String)

    fun user(id: Int) = users.firstOrNull { it.userId == id }
    fun userByEmail(email: String) = users.firstOrNull { it.email.equals(email, ignoreCase = true) }
    fun building(id: Int) = buildings.firstOrNull { it.buildingId == id }
    fun attribute(id: Long) = attributeGroups.flatMap { it.resourceAttributes }.firstOrNull { it.resourceAttributeId == id }

    fun resources(): List<Resource> = buildings.flatMap { b ->
        fun floorName(id: Int) = b.floors.firstOrNull { it.floorId == id }?.floorName ?: ""
        b.floors.flatMap { f -> f.desks.map { Resource(it.resourceId, DESK, it.name, it.deskNumber, it.features, b, f.floorId, f.floorName) } } +
            b.carSpaces.map { Resource(it.resourceId, CAR_PARK, it.name, null, listOf(), b, it.floorId, floorName(it.floorId)) } +
            b.siteVisits.map { Resource(it.resourceId, SITE_VISIT, it.name, null, listOf(), b, it.floorId, floorName(it.floorId)) }
    }
    fun resource(id: Int) = resources().firstOrNull { it.id == id }
    fun resources(buildingId: Int, type: Int) = resources().filter { it.building.buildingId == buildingId && it.type == type }

    fun activeOn(day: LocalDate) = bookings.filter { it.active && it.day == day }
    /** The resources [userId] holds (not cancelled) on [day]. */
    fun held(userId: Int, day: LocalDate) = activeOn(day).filter { it.userId == userId }.mapNotNull { resource(it.resourceId) }
    fun siteVisitsAt(buildingId: Int, day: LocalDate) =
        activeOn(day).count { b -> resource(b.resourceId).let { it != null && it.type == SITE_VISIT && it.building.buildingId == buildingId } }
    /** Desks and car spaces take one booking a day; a building's site-visit resources are free while it has fewer than 10 visits that day. */
    fun isFree(r: Resource, day: LocalDate) =
        if (r.type == SITE_VISIT) siteVisitsAt(r.building.buildingId, day) < MAX_SITE_VISITS
        else activeOn(day).none { it.resourceId == r.id }

    fun nextBookingId() = (bookings.maxOfOrNull { it.appointmentId } ?: 0) + 1

    /** Books [resourceId] on [day] by [caller] for [forUserId] (default: the caller), or throws [ApiError]. */
    fun book(caller: User, resourceId: Int, day: LocalDate, forUserId: Int? = null, subject: String = "", description: String = ""): Booking {
        if (resourceId < 0) throw ApiError(400, "no resource given")
        val r = resource(resourceId) ?: throw ApiError(409, "no resource $resourceId")
        if (day.isBefore(LocalDate.now())) throw ApiError(409, "$day is past")
        val onBehalf = forUserId != null && forUserId != caller.userId
        val person = if (onBehalf) user(forUserId!!) ?: throw ApiError(400, "no user $forUserId") else caller
        if (r.type !in (if (onBehalf) caller.canBookOnBehalf else caller.canBook)) throw ApiError(403, "may not book type ${r.type}")
        if (!isFree(r, day)) throw ApiError(409, "${r.name} is taken on $day")
        val held = held(person.userId, day)
        if (held.any { it.type == r.type && (r.type != SITE_VISIT || it.building.buildingId == r.building.buildingId) })
            throw ApiError(409, "${person.email} already holds a booking of type ${r.type} on $day")
        val now = utcNow()
        return Booking(nextBookingId(), person.userId, r.id, day.toString(), if (onBehalf) caller.userId else null, subject, description,
            if (onBehalf) PENDING_CONFIRMATION else BOOKED, now, now).also { bookings += it }
    }

    fun cancel(b: Booking) = b.apply {
        if (!active) throw ApiError(409, "booking $appointmentId is already cancelled")
        status = CANCELLED; lastModifiedDateTime = utcNow(); revisionNumber++
    }

    fun confirm(b: Booking) = b.apply {
        if (status != PENDING_CONFIRMATION) throw ApiError(409, "booking $appointmentId is not awaiting confirmation")
        status = BOOKED; lastModifiedDateTime = utcNow(); revisionNumber++
    }

    companion object {
        const val SITE_VISIT = 100
        const val DESK = 200
        const val CAR_PARK = 500
        const val MAX_SITE_VISITS = 10
        const val BOOKED = "BOOKED"
        const val PENDING_CONFIRMATION = "PENDING_CONFIRMATION"
        const val CANCELLED = "CANCELLED"
        val DATE_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

        fun utcNow(): String = LocalDateTime.now(ZoneOffset.UTC).format(DATE_TIME)

        /** A fresh world from [file] (relative paths resolve against the project root, the working directory). */
        fun load(file: File = File("stubs/api/seed.json")): World = Gson().fromJson(file.readText(), World::class.java)
    }
}
