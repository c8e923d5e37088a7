/*
 * Pairs one building floor with its availability status for a single list row.
 */
package com.symetia.myworkplace.ui.booking

import com.symetia.myworkplace.data.api.model.response.BuildingFloor

data class FloorModel(val floor: BuildingFloor, val availableStatus: FloorAvailableStatus)
