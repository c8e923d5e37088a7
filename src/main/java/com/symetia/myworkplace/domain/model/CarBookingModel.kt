/*
 * Holds a car park booking's choices as they are made, and all of them start null except
 * resourceType.
 */
package com.symetia.myworkplace.domain.model

import com.symetia.myworkplace.data.api.model.response.BookResourceAvailability
import com.symetia.myworkplace.data.api.model.response.Building

import java.time.LocalDateTime

class CarBookingModel() {
    var selectedBuilding: Building? = null
    var selectedCarResource: BookResourceAvailability? = null
    /**
     * Taken from the CarPark entry, so it starts at 500.
     */
    var resourceType: Int = appResourceTypes.first { it.resourceName == ResourceName.CarPark }.resourceType
    var selectedDate: LocalDateTime? = null
}
