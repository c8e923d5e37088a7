package com.symetia.myworkplace.domain.model

/**
 * User is default / normal mode
 * MM User is acting on behalf of another user
 */
enum class BookingMode {
    Standard,
    /**
     * The MM user described above, acting for another user.
     */
    BookingOnBehalf
}
