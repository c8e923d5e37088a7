/*
 * Pairs the days-availability result with the users-summary result so both reach the observer as
 * one emitted value.
 */
package com.symetia.myworkplace.ui.booking.selectdate

import com.symetia.myworkplace.data.api.model.ApiResult
import com.symetia.myworkplace.data.api.model.response.DaysAvailability
import com.symetia.myworkplace.data.api.model.response.UsersSummary

data class DaysAvailabilityWithUserSummary(val availability: ApiResult<DaysAvailability>,
                                           val userSummary: ApiResult<UsersSummary>)
