package com.symetia.myworkplace.ui.booking.selectdate

import java.time.LocalDateTime

data class DateModel (val date: LocalDateTime,
                      val dateText: String,
                      val weekDayName: String,
                      var isBoBo: Boolean,
                      var alreadyBookedDate: Boolean,
                      var availableStatus: Boolean,
                      var alreadyBookedForBuilding: Boolean,
                      var isSiteVisit: Boolean,
                      var showOverflowCarPark: Boolean
)
