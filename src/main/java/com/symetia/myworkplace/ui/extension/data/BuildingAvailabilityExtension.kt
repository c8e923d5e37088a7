/*
 * Turns a building's floors into FloorModels, dropping floors whose five counts are all zero and
 * giving each remaining floor an availability status.
 */
package com.symetia.myworkplace.ui.extension.data

import com.symetia.myworkplace.data.api.model.response.BuildingAvailability
import com.symetia.myworkplace.data.api.model.response.BuildingFloor
import com.symetia.myworkplace.ui.booking.FloorAvailableStatus
import com.symetia.myworkplace.ui.booking.FloorModel

fun BuildingAvailability.toFloorModel(): List<FloorModel> {
    val floors = floors.filter {
      it.resourcesAvailableCount != 0
          || it.resourcesBookedCount != 0
          || it.availableBookingsCount != 0
          || it.existingBookingsCount != 0
          || it.resourcesAvailableWithFeatureSetCount != 0
    }
    return floors
        .map {
            // Order matters: availableBookingsCount 0 makes a floor unavailable even when it has
            // feature matches, while 3 bookable with 0 feature matches gives noMatches.
            val floorAvailableStatus = when {
              it.availableBookingsCount == 0 -> FloorAvailableStatus.unavailable
              it.resourcesAvailableWithFeatureSetCount == 0 -> FloorAvailableStatus.noMatches
              else -> FloorAvailableStatus.available
            }
          FloorModel(it, floorAvailableStatus)
        }
}
