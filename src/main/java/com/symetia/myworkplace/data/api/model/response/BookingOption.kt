/*
 * Describes one choice by caption and description, tagged with an Int resourceType and a Long
 * appointmentType.
 */
package com.symetia.myworkplace.data.api.model.response

data class BookingOption(
    val caption: String,
    val description: String,
    val resourceType: Int,
    val appointmentType: Long
)
