package com.symetia.myworkplace.data.api.model.response

val Building.name: String
    get() = this.buildingName ?: this.streetName
    ?: city?.let { "$it" }
    ?: ""
