/*
 * Hands out one Observable for the current user, built on the first request and reused afterwards.
 * Only the Observable is cached, not the User, so fromCallable reruns getUser for every
 * subscriber.
 */
package com.symetia.myworkplace.domain.usecase

import com.symetia.myworkplace.data.api.ApiCallResultExecutor
import com.symetia.myworkplace.data.api.model.ApiResult
import com.symetia.myworkplace.data.api.model.response.User
import com.symetia.myworkplace.data.api.service.UserDataService
import io.reactivex.Observable
import javax.inject.Inject

class UserInformation @Inject constructor(
    private val apiCallResultExecutor: ApiCallResultExecutor,
    private val userDataService: UserDataService
) {
    private var userResult: Observable<ApiResult<User>>? = null

    fun getUserInformation(): Observable<ApiResult<User>> {
        if (userResult == null) {
            userResult = Observable.fromCallable {
                apiCallResultExecutor.executeCall(userDataService.getUser())
            }
        }
        // This cannot be null here, because the branch above assigns it whenever it was unset.
        return userResult!!
    }
}
