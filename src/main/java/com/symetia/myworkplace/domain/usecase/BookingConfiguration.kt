/*
 * Fetches the booking options as an ApiResult<BookingObject> inside Observable.fromCallable. The
 * service call and executor run only on subscription, and run again for each new subscriber.
 */
package com.symetia.myworkplace.domain.usecase

import com.symetia.myworkplace.data.api.ApiCallResultExecutor
import com.symetia.myworkplace.data.api.model.ApiResult
import com.symetia.myworkplace.data.api.model.response.BookingObject
import com.symetia.myworkplace.data.api.service.BookingOptionsService
import io.reactivex.Observable
import javax.inject.Inject

class BookingConfiguration @Inject constructor(
    private val apiCallResultExecutor: ApiCallResultExecutor,
    private val bookingOptionService: BookingOptionsService
) {

    fun getBookingOptions(): Observable<ApiResult<BookingObject>> {
        return Observable.fromCallable {
            apiCallResultExecutor.executeCall(bookingOptionService.getBookingOptions())
        }
    }
}
