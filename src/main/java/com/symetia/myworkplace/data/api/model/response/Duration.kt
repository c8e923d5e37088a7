/*
 * Holds a time span as raw ticks, as separate day-to-millisecond parts, and as fractional totals
 * in each unit.
 */
package com.symetia.myworkplace.data.api.model.response

data class Duration(
    val ticks: Long,
    val days: Int,
    val hours: Int,
    val milliseconds: Int,
    val minutes: Int,
    val seconds: Int,
    val totalDays: Double,
    val totalHours: Double,
    val totalMilliseconds: Double,
    val totalMinutes: Double,
    val totalSeconds: Double
)
