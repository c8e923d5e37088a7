/*
 * Holds one day for the date list: its timestamp and display texts, plus status flags.
 */
package com.symetia.myworkplace.ui.booking.selectdate

import java.time.LocalDateTime

/**
 * The var flags default to false and can change after construction; data-class equality includes
 * them.
 */
data class DateModel (val date: LocalDateTime,
                      val dateText: String,
                      val weekDayName: String,
                      var isBoBo: Boolean = false,
                      var alreadyBookedDate: Boolean = false,
                      var availableStatus: Boolean = false,
                      var alreadyBookedForBuilding: Boolean = false,
                      var isSiteVisit: Boolean = false,
                      var showOverflowCarPark: Boolean = false
)
