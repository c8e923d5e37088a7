package com.symetia.myworkplace.domain.model

// App wide constants
object AppConstants {

    // Range for days availability
    const val DaysAvailabilityDateRange: Long = 7

    // Range for users availability
    const val UsersAvailabilityDateRange: Long = 7

    // Image download format
    const val imageFormat: String = "Base64"

    // Maximum number of user search results
    const val MaxUserSearchResults = 10

    // Maximum number of bookings that can be made at one time for the site visit
    const val MaxSiteVisitBookings = 10

    /**
     * Kept as a Long; the unit is whatever the code that debounces the search input uses.
     */
    const val SearchDebounceTime: Long = 500L
    const val MinSearchCharacterRange = 2

    /**
     * A 1.2f scale makes text 20% larger than the 1.0 default.
     */
    const val FontLargeScale: Float = 1.2f

}
