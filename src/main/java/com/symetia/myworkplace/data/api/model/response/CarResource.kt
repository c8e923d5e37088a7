/*
 * One resource on a floor; deskNumber defaults to null and the start is a java.util.Date.
 */
package com.symetia.myworkplace.data.api.model.response

import java.util.Date

data class CarResource(
    val resourceId: Int,
    val resourceType: Int,
    val name: String,
    val deskNumber: Int? = null,
    val startDateTime: Date,
    val duration: Duration,
)
