/*
 * Converts java.util.Date to java.time values in the system default zone and formats Date and
 * LocalDateTime values with the shared patterns from AppDateFormat, DateFormat and
 * AnalyticsConstants. The formatters are created once at file level and reused by every call.
 */
package com.symetia.myworkplace.utils

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import com.symetia.myworkplace.telemetry.AnalyticsConstants
import java.util.Date
import java.util.Locale
import java.util.TimeZone

private val displayDateFormatter = DateTimeFormatter.ofPattern(AppDateFormat.DisplayDate)
private val displayDayMonthFormatter = DateTimeFormatter.ofPattern(AppDateFormat.DisplayDayAndMonth)
private val timeFormatter = DateTimeFormatter.ofPattern(AppDateFormat.DateTimeFormat)

/**
 * The result depends on the device's zone: an instant at 23:30 UTC, read in a UTC+2 zone, becomes
 * 01:30 on the next calendar day.
 */
fun Date.toLocalDate(): LocalDate = this.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
fun Date.toLocalDateTime(): LocalDateTime = this.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime()
val Date.weekdayFullName: String get() = getFullWeekdayName(toLocalDate())
val Date.getDisplayDate: String get() = toLocalDate().format(displayDateFormatter) ?: ""
val Date.dayMonthName: String get() = this.toLocalDate().format(displayDayMonthFormatter) ?: ""
/**
 * Adds one day but keeps the time, then upper-cases the text, so a morning time gives, for
 * example, "09:30 AM, " followed by the next day's dd/MM/yyyy.
 */
val Date.nextDay: String get() = this.toLocalDateTime().plusDays(1)
            .format(timeFormatter).uppercase(Locale.getDefault()) ?: ""

fun getFullWeekdayName(date: LocalDate): String = date.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.getDefault())

private val serviceDateFormatter = DateTimeFormatter.ofPattern(AppDateFormat.ServiceFormatDate)
private val serviceDateTimeFormatter = DateTimeFormatter.ofPattern(DateFormat.ApiServiceDateTimeFormat)
private val analyticsDateFormatter = DateTimeFormatter.ofPattern(AnalyticsConstants.DateFormatAnalytics)

val LocalDateTime.startOfDay: LocalDateTime get() = toLocalDate().atStartOfDay()
/**
 * Ends at 23:59:59 with zero nanoseconds, so times later in that last second fall after it.
 */
val LocalDateTime.endOfDay: LocalDateTime get() = toLocalDate().atTime(23, 59, 59)
val LocalDateTime.toServiceDate: String get() = format(serviceDateFormatter)
val LocalDateTime.toServiceDateTime: String get() = format(serviceDateTimeFormatter)
val LocalDateTime.toDisplayDate: String get() = format(displayDateFormatter)
val LocalDateTime.weekdayName: String get() = getFullWeekdayName(toLocalDate())
val LocalDateTime.toAnalyticsDate: String get() = format(analyticsDateFormatter)
infix fun LocalDate.isDateAfter(other: LocalDate): Boolean = isAfter(other)

/**
 * Parses with the default locale and, unless told otherwise, reads the text as UTC;
 * SimpleDateFormat.parse throws ParseException when the start of the text does not match the
 * pattern.
 */
fun String.toDate(
    dateFormat: String= "yyyy-MM-dd'T'HH:mm:ss",
    timeZone: TimeZone = TimeZone.getTimeZone("UTC")
): Date {
    val parser = SimpleDateFormat(dateFormat, Locale.getDefault())
    parser.timeZone = timeZone
    return parser.parse(this)
}
