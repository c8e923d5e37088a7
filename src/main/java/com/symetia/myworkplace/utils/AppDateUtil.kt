/*
 * Formats dates for display, the service API and analytics, mostly from a day offset added to
 * today's date in the system default zone. The unqualified DisplayDate and ServiceFormatDate
 * patterns resolve to the private companion constants. Each instance builds its own formatters.
 */
package com.symetia.myworkplace.utils

import com.symetia.myworkplace.telemetry.AnalyticsConstants
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date

@Deprecated("Use extension class only")
open class AppDateUtil {
    private val displayDateFormatter = DateTimeFormatter.ofPattern(DisplayDate)
    private val apiDateFormatter = DateTimeFormatter.ofPattern(ServiceFormatDate)
    private val analyticsFormatter = DateTimeFormatter.ofPattern(AnalyticsConstants.DateFormatAnalytics)

    fun getDisplayDate(date: LocalDate): String =
        date.format(displayDateFormatter) ?: ""

    fun getAnalyticsDisplayDate(date: LocalDateTime): String =
        date.format(analyticsFormatter) ?: ""

    fun getDisplayDate(date: Date): String =
        getDisplayDate(date.toLocalDate())

    /**
     * Offsets count whole calendar days from today, so 0 is today and -1 is yesterday; isSaturday,
     * isSunday and getServiceDate follow the same rule.
     */
    fun getDisplayDate(daysOffset: Long): String =
        LocalDate.now().plusDays(daysOffset).format(displayDateFormatter) ?: ""

    fun isSaturday(daysOffset: Long): Boolean {
       return LocalDate.now().plusDays(daysOffset).dayOfWeek == DayOfWeek.SATURDAY
    }
    fun isSunday(daysOffset: Long): Boolean {
       return LocalDate.now().plusDays(daysOffset).dayOfWeek == DayOfWeek.SUNDAY
    }

    /**
     * Keeps the current time of day; only the date part moves by daysOffset.
     */
    fun getLocalDate(daysOffset: Long): LocalDateTime {
        return LocalDateTime.now().plusDays(daysOffset)
    }

    fun getServiceDate(daysOffset: Long): String =
        getServiceDate(LocalDate.now().plusDays(daysOffset))

    /**
     * daysOffset defaults to 0, so a call with one argument formats localDate as it is.
     */
    fun getServiceDate(localDate: LocalDate, daysOffset: Long = 0L): String =
        localDate.plusDays(daysOffset).format(apiDateFormatter)

    companion object DateFormat {
        private const val DisplayDate = "dd/MM/yyyy"
        private const val ServiceFormatDate = "yyyy-MM-dd"
    }
}
