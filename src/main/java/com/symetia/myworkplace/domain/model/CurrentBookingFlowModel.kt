package com.symetia.myworkplace.domain.model

import com.symetia.myworkplace.data.api.model.response.getName

fun DeskBookingModel.getResourceLocation() =
    selectedBuilding?.let {
        it.city?.let { city -> "${it.getName()}, $city" } ?: it.getName()
    } ?: ""

fun SiteVisitBookingModel.getResourceLocation() = "${selectedBuilding?.buildingName}, ${selectedBuilding?.city}"

fun CarBookingModel.getResourceLocation() = "${selectedBuilding?.buildingName}, ${selectedBuilding?.city}"
