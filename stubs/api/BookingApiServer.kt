// Stand-in for the Symetia booking API, not the real server: answers the app's Retrofit calls (data/api/service)
// from an in-memory World, on 127.0.0.1 only. The caller is known from "Authorization: Bearer stand-in:<email>".
package bookingapi

import bookingapi.World.Companion.DATE_TIME
import bookingapi.World.Companion.PENDING_CONFIRMATION
import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.util.Collections

const val TOKEN_PREFIX = "stand-in:"

/** The access token the sign-in stand-in issues for [email]; the app sends it as "Bearer <token>". */
fun tokenFor(email: String) = "$TOKEN_PREFIX$email"

class BookingApiServer(val world: World) {
    /** Path prefixes (as sent, e.g. "api/me", "api/Bookings/") that are answered with 500. */
    val failing: MutableSet<String> = Collections.synchronizedSet(mutableSetOf())
    private var server: HttpServer? = null
    /** The port it listens on (useful after start(0)); -1 when stopped. */
    val port: Int get() = server?.address?.port ?: -1

    fun start(port: Int): BookingApiServer {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/") { ex -> try { handle(ex) } finally { ex.close() } }
            start()
        }
        return this
    }

    fun stop() { server?.stop(0); server = null }

    private class Req(val method: String, val path: List<String>, val q: Map<String, String>, val body: String, val me: World.User) {
        private var args = listOf<String>()
        /** Matches method and path ("{}" = any segment, others ignoring case) and keeps the "{}" segments. */
        fun on(m: String, pattern: String): Boolean {
            val p = pattern.split('/')
            if (m != method || p.size != path.size) return false
            if (p.indices.any { p[it] != "{}" && !p[it].equals(path[it], ignoreCase = true) }) return false
            args = p.indices.filter { p[it] == "{}" }.map { path[it] }
            return true
        }
        fun id(i: Int) = args[i].toIntOrNull() ?: throw ApiError(404, "no ${args[i]}")
        fun int(name: String) = q[name]?.trim()?.let { it.toIntOrNull() ?: throw ApiError(400, "bad $name") }
        fun type() = int("resourceType") ?: throw ApiError(400, "resourceType missing")
        fun flag(name: String) = q[name].toBoolean()
        fun date(name: String) = q[name]?.let { day(it) } ?: throw ApiError(400, "$name missing")
        fun ids(name: String) = q[name].orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
            .map { it.toLongOrNull() ?: throw ApiError(400, "bad $name") }
    }

    private class BookingRequest(val bookedDate: String? = null, val subject: String? = null, val description: String? = null,
                                 val resourceId: Int? = null, val userId: String? = null)

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.removePrefix("/")
        val (code, body) = try {
            if (synchronized(failing) { failing.any { path.startsWith(it.removePrefix("/")) } }) throw ApiError(500, "failure injected for $path")
            val token = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim().orEmpty()
            val me = token.takeIf { it.startsWith(TOKEN_PREFIX) }?.let { world.userByEmail(it.removePrefix(TOKEN_PREFIX)) }
                ?: throw ApiError(401, "unknown or missing token")
            val q = ex.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }
                .associate { dec(it.substringBefore('=')) to dec(it.substringAfter('=', "")) }
            val req = Req(ex.requestMethod.uppercase(), path.trimEnd('/').split('/'), q, ex.requestBody.readBytes().decodeToString(), me)
            200 to synchronized(world) { answer(req) }
        } catch (e: ApiError) {
            e.code to mapOf("message" to e.message)
        } catch (e: Exception) {
            500 to mapOf("message" to e.toString())
        }
        val (type, bytes) = if (body is String) "text/plain; charset=utf-8" to body.toByteArray()
                            else "application/json; charset=utf-8" to gson.toJson(body).toByteArray()
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.write(bytes)
    }

    private fun answer(r: Req): Any? = with(world) {
        val me = r.me
        fun owned(id: Int) = bookings.firstOrNull { it.appointmentId == id && it.userId == me.userId } ?: throw ApiError(404, "no booking $id")
        fun building(id: Int) = world.building(id) ?: throw ApiError(404, "no building $id")
        when {
            r.on("GET", "api/Version/clientapp/search") -> {
                val found = appVersions.filter {
                    (r.q["type"] == null || it.type.equals(r.q["type"], true)) &&
                        (!r.flag("stableOnly") || it.isStable) && (!r.flag("enforcedOnly") || it.updateEnforced)
                }
                val latest = if (r.flag("latestOnly")) listOfNotNull(found.maxWithOrNull(Comparator { a, b -> semVerCompare(a.semVer, b.semVer) })) else found
                mapOf("appVersions" to latest.map {
                    mapOf("apiVersions" to listOf<Any>(), "id" to it.id, "type" to it.type, "updateEnforced" to it.updateEnforced,
                        "semVer" to it.semVer, "isStable" to it.isStable, "dateDeprecated" to null)
                })
            }
            r.on("GET", "api/me") -> mapOf("name" to me.name, "tenant" to (me.tenant ?: tenant), "email" to me.email, "appName" to appName,
                "customer" to mapOf("customerName" to customerName), "location" to me.buildingId?.let { world.building(it) }?.let(::buildingJson))
            r.on("GET", "api/Me/booking-options") -> mapOf("bookingOptions" to me.canBook.map(::option),
                "bookOnBehalfOptions" to me.canBookOnBehalf.takeIf { it.isNotEmpty() }?.let { mapOf("bookingOptions" to it.map(::option)) })
            r.on("GET", "api/Me/bookings") ->
                bookings.filter { it.userId == me.userId && it.active }.sortedBy { it.bookedDate }.map { appointment(it) }
            r.on("GET", "api/Me/booked-buildings") -> {
                val type = r.int("resourceType")
                bookings.filter { it.userId == me.userId }.mapNotNull { resource(it.resourceId) }
                    .filter { type == null || it.type == type }.map { it.building }.distinct().map(::buildingJson)
            }
            r.on("GET", "api/Me/booked-users") -> mapOf("users" to bookings.filter { it.bookerUserId == me.userId && it.userId != me.userId }
                .sortedByDescending { it.appointmentId }.map { it.userId }.distinct().mapNotNull { user(it) }.map { userDetails(it, null) })
            r.on("GET", "api/Buildings/customerLocations") -> {
                val type = r.int("resourceType")
                buildings.filter { b -> type == null || resources(b.buildingId, type).isNotEmpty() }.map(::buildingJson)
            }
            r.on("GET", "api/Buildings/{}/summary") -> {
                val b = building(r.id(0)); val type = r.type(); val res = resources(b.buildingId, type)
                mapOf("buildingId" to b.buildingId, "resourceType" to type, "availabilitySummary" to days(r.date("startDate"), r.date("endDate")).map { d ->
                    mapOf("startDate" to start(d), "endDate" to end(d), "duration" to ZERO) + counts(res, d, listOf())
                })
            }
            r.on("GET", "api/Buildings/{}/floors/summary") -> {
                val b = building(r.id(0)); val type = r.type(); val d = r.date("date"); val attrs = r.ids("selectedAttributeId")
                mapOf("buildingId" to b.buildingId, "resourceType" to type, "floors" to resources(b.buildingId, type).groupBy { it.floorId }.map { (floorId, res) ->
                    mapOf("floorId" to floorId, "floorName" to res[0].floorName, "resourceType" to type, "startDate" to start(d), "endDate" to end(d),
                        "duration" to ZERO) + counts(res, d, attrs)
                })
            }
            r.on("GET", "api/resource/attributes") -> attributeGroups
            r.on("GET", "api/Bookings/{}/floors/{}/availability") -> {
                val b = building(r.id(0)); val f = b.floors.firstOrNull { it.floorId == r.id(1) } ?: throw ApiError(404, "no floor ${r.id(1)}")
                val d = r.date("startDate"); val attrs = r.ids("selectedAttributeId"); val all = r.flag("afterNoMatch")
                val free = resources(b.buildingId, r.type()).filter { it.floorId == f.floorId && isFree(it, d) && (all || it.features.containsAll(attrs)) }
                mapOf("floorId" to f.floorId, "floorName" to f.floorName, "numberOfBookingPeriodsAvailable" to (if (free.isEmpty()) 0 else 1),
                    "resources" to free.map {
                        mapOf("resourceId" to it.id, "resourceType" to it.type, "name" to it.name, "deskNumber" to it.deskNumber,
                            "startDateTime" to start(d), "duration" to ZERO, "resourceFeatureOptions" to features(it))
                    })
            }
            r.on("GET", "api/Bookings/{}/availability") -> {
                val b = building(r.id(0)); val d = r.date("startDate")
                mapOf("buildingId" to b.buildingId, "floors" to resources(b.buildingId, r.type()).groupBy { it.floorId }.map { (floorId, res) ->
                    val free = res.filter { isFree(it, d) }
                    mapOf("floorId" to floorId, "floorName" to res[0].floorName, "numberOfBookingPeriodsAvailable" to (if (free.isEmpty()) 0 else 1),
                        "resources" to free.map {
                            mapOf("resourceId" to it.id, "resourceType" to it.type, "name" to it.name, "deskNumber" to it.deskNumber,
                                "startDateTime" to start(d), "duration" to ZERO)
                        })
                })
            }
            r.on("POST", "api/Bookings") -> {
                val body = runCatching { gson.fromJson(r.body, BookingRequest::class.java) }.getOrNull() ?: throw ApiError(400, "bad body")
                val forUser = body.userId?.trim()?.takeIf { it.isNotEmpty() }?.let { it.toIntOrNull() ?: throw ApiError(400, "bad userId") }
                val day = body.bookedDate?.let { day(it) } ?: throw ApiError(400, "bookedDate missing")
                val b = book(me, body.resourceId ?: -1, day, forUser, body.subject.orEmpty(), body.description.orEmpty())
                mapOf("appointmentId" to b.appointmentId, "status" to b.status)
            }
            r.on("GET", "api/Bookings/{}") -> appointment(owned(r.id(0)))
            r.on("POST", "api/Bookings/{}/cancel") -> appointment(cancel(owned(r.id(0))))
            r.on("POST", "api/Bookings/{}/confirm") -> appointment(confirm(owned(r.id(0))))
            r.on("GET", "api/CovidDeclaration") -> covidDeclaration
            r.on("GET", "api/Users") -> {
                val ids = r.q["id"]?.split(',')?.mapNotNull { it.trim().toIntOrNull() }
                val filter = r.q["filter"]?.trim().orEmpty()
                mapOf("users" to users.filter { u ->
                    (ids == null || u.userId in ids) && (filter.isEmpty() || u.name.contains(filter, true) || u.email.contains(filter, true))
                }.map { u ->
                    userDetails(u, if (!r.flag("includeAvailability")) null else {
                        val from = r.q["availabilityStartDate"]?.let { day(it) } ?: LocalDate.now()
                        val type = r.int("availabilityResourceType")
                        days(from, r.q["availabilityEndDate"]?.let { day(it) } ?: from.plusDays(7)).associate { d ->
                            d.toString() to mapOf("startDate" to start(d), "endDate" to end(d),
                                "isAvailable" to held(u.userId, d).none { type == null || it.type == type })
                        }
                    })
                })
            }
            else -> throw ApiError(404, "no endpoint ${r.method} ${r.path.joinToString("/")}")
        }
    }

    private fun World.counts(res: List<World.Resource>, d: LocalDate, attrs: List<Long>): Map<String, Int> {
        val free = res.filter { isFree(it, d) }
        return mapOf("resourcesAvailableCount" to free.size, "resourcesBookedCount" to res.size - free.size,
            "availableBookingsCount" to free.size, "existingBookingsCount" to activeOn(d).count { b -> res.any { it.id == b.resourceId } },
            "resourcesAvailableWithFeatureSetCount" to free.count { it.features.containsAll(attrs) })
    }

    private fun World.features(r: World.Resource) = r.features.mapNotNull { attribute(it) }.map {
        mapOf("resourceId" to r.id, "featureOptionId" to it.resourceAttributeId, "resourceFeatureOptionName" to it.resourceAttributeName,
            "resourceFeatureOptionIcon" to it.resourceAttributeIcon, "resourceFeatureDefaultSelected" to it.isDefaultSelected)
    }

    private fun World.appointment(b: World.Booking): Map<String, Any?> {
        val r = resource(b.resourceId) ?: throw ApiError(500, "booking ${b.appointmentId} has no resource ${b.resourceId}")
        val owner = user(b.userId)
        val booker = b.bookerUserId?.takeIf { it != b.userId }?.let { user(it) }
        val created = b.creationDateTime.ifEmpty { start(b.day) }
        return mapOf("appointmentId" to b.appointmentId, "userId" to b.userId,
            "bookerFirstName" to booker?.name?.substringBefore(' '), "bookerLastName" to booker?.name?.substringAfter(' ', ""),
            "bookedDate" to start(b.day), "location" to buildingJson(r.building), "floorId" to r.floorId, "floorName" to r.floorName,
            "appointmentType" to TYPE_NAMES[r.type], "subject" to b.subject, "description" to b.description,
            "resource" to mapOf("id" to r.id, "type" to r.type, "name" to r.name, "featureOptions" to features(r)),
            "creationDateTime" to created, "lastModifiedDateTime" to b.lastModifiedDateTime.ifEmpty { created },
            "startDateTime" to start(b.day), "endDateTime" to end(b.day), "duration" to ZERO, "allDay" to true,
            "isCanceled" to !b.active, "revisionNumber" to b.revisionNumber, "status" to b.status,
            "signature" to "", "note" to "", "resourceUID" to r.id, "creationAccount" to (booker ?: owner)?.email.orEmpty(),
            "creationSystem" to 0, "updateDateTime" to b.lastModifiedDateTime.ifEmpty { created },
            "bookerIsLoginToSystem" to false, "currentUserIsAttending" to (b.status != PENDING_CONFIRMATION))
    }

    private companion object {
        val gson = GsonBuilder().serializeNulls().create()
        val TYPE_NAMES = mapOf(100 to "SiteVisit", 200 to "Desk", 500 to "CarPark")
        val OPTIONS = mapOf(100 to listOf("Site visit", "Book a visit to a site", 1L),
            200 to listOf("Desk", "Book a desk for the day", 2L), 500 to listOf("Car park", "Book a car park space for the day", 5L))
        /** A zero .NET TimeSpan. */
        val ZERO = mapOf("ticks" to 0, "days" to 0, "hours" to 0, "milliseconds" to 0, "minutes" to 0, "seconds" to 0,
            "totalDays" to 0.0, "totalHours" to 0.0, "totalMilliseconds" to 0.0, "totalMinutes" to 0.0, "totalSeconds" to 0.0)

        fun option(type: Int) = (OPTIONS[type] ?: listOf("Type $type", "", type.toLong())).let {
            mapOf("caption" to it[0], "description" to it[1], "resourceType" to type, "appointmentType" to it[2])
        }
        fun buildingJson(b: World.Building) = mapOf("buildingId" to b.buildingId, "buildingName" to b.buildingName,
            "streetName" to b.streetName, "city" to b.city, "state" to b.state)
        fun userDetails(u: World.User, availability: Any?) =
            mapOf("userId" to u.userId, "name" to u.name, "email" to u.email, "availability" to availability)
        fun dec(s: String): String = URLDecoder.decode(s, "UTF-8")
        /** The day of "yyyy-MM-dd", "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-ddTHH:mm:ss". */
        fun day(s: String): LocalDate = runCatching { LocalDate.parse(s.trim().take(10)) }.getOrElse { throw ApiError(400, "bad date $s") }
        fun days(from: LocalDate, to: LocalDate) = generateSequence(from) { it.plusDays(1) }.takeWhile { !it.isAfter(to) }.take(400).toList()
        fun start(d: LocalDate): String = d.atStartOfDay().format(DATE_TIME)
        fun end(d: LocalDate): String = d.atTime(23, 59, 59).format(DATE_TIME)
        fun semVerCompare(a: String, b: String): Int {
            fun parts(v: String) = v.split('.', '-', '+').take(3).map { p -> p.takeWhile(Char::isDigit).toIntOrNull() ?: 0 }
            val x = parts(a); val y = parts(b)
            return (0 until 3).map { x.getOrElse(it) { 0 }.compareTo(y.getOrElse(it) { 0 }) }.firstOrNull { it != 0 } ?: 0
        }
    }
}

/** Start command: serves stubs/api/seed.json (or args[1]) on 127.0.0.1:args[0] (default 8091) until killed. */
fun main(args: Array<String>) {
    val port = args.getOrNull(0)?.toIntOrNull() ?: 8091
    val server = BookingApiServer(World.load(File(args.getOrNull(1) ?: "stubs/api/seed.json"))).start(port)
    println("Booking API stand-in listening on http://127.0.0.1:${server.port}/")
}
