/*
 * Date patterns for the API and for display; ApiServiceDateTimeFormat uses a 24-hour clock.
 */
package com.symetia.myworkplace.utils

object DateFormat {
    const val DisplayDate = "dd/MM/yyyy"
    const val ApiServiceDateFormat = "yyyy-MM-dd"
    const val ApiServiceDateTimeFormat = "yyyy-MM-dd HH:mm:ss"
}
