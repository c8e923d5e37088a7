/*
 * Pairs one users-summary result with one days-availability result as an RxJava BiFunction, so an
 * operator such as zip can merge both into one DaysAvailabilityWithUserSummary unchanged.
 */
package com.symetia.myworkplace.ui.booking.selectdate

import com.symetia.myworkplace.data.api.model.ApiResult
import com.symetia.myworkplace.data.api.model.response.DaysAvailability
import com.symetia.myworkplace.data.api.model.response.UsersSummary

import io.reactivex.functions.BiFunction

class DaysAvailabilityWithUserSummaryZipper :
    BiFunction<ApiResult<UsersSummary>, ApiResult<DaysAvailability>, DaysAvailabilityWithUserSummary> {

    override fun apply(first: ApiResult<UsersSummary>, second: ApiResult<DaysAvailability>): DaysAvailabilityWithUserSummary {
        // Availability goes first and the summary second, the reverse of apply's parameter order.
        return DaysAvailabilityWithUserSummary(second, first)
    }
}
