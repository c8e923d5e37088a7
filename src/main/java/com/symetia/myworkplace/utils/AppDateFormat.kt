/*
 * Shared DateTimeFormatter patterns; DateTimeFormat uses a 12-hour clock with an AM/PM marker.
 */
package com.symetia.myworkplace.utils

object AppDateFormat {
    const val DisplayDayAndMonth = "MMM d"
    const val DisplayDate = "dd/MM/yyyy"
    const val ServiceFormatDate = "yyyy-MM-dd"
    const val DateTimeFormat = "hh:mm a, dd/MM/yyyy"
}
