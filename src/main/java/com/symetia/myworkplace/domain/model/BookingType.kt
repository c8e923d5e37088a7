package com.symetia.myworkplace.domain.model

// Available booking types to toggle between
enum class BookingType {
    /**
     * The toggle's state when no booking type is selected.
     */
    None,
    Desk,
    Car,
    SiteVisit
}
