package com.symetia.myworkplace.utils

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.TimeZone

private val displayDateFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
private val displayDayMonthFormatter = DateTimeFormatter.ofPattern("MMM d")
private val timeFormatter = DateTimeFormatter.ofPattern(AppDateFormat.DateTimeFormat)

fun Date.toLocalDate(): LocalDate = this.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
fun Date.toLocalDateTime(): LocalDateTime = this.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime()
val Date.weekdayFullName: String get() = getFullWeekendName(toLocalDate())
val Date.getDisplayDate: String get() = toLocalDate().format(displayDateFormatter) ?: ""
val Date.dayMonthName: String get() = this.toLocalDate().format(displayDayMonthFormatter) ?: ""
val Date.nextDay: String get() = this.toLocalDateTime().plusDays(1)
            .format(timeFormatter).toUpperCase(Locale.getDefault()) ?: ""

fun String.toDate(
    dateFormat: String= "yyyy-MM-dd'T'HH:mm:ss",
    timeZone: TimeZone = TimeZone.getTimeZone("UTC")
): Date {
    val parser = SimpleDateFormat(dateFormat, Locale.getDefault())
    parser.timeZone = timeZone
    return parser.parse(this)
}
