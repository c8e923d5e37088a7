/*
 * Declares one Retrofit GET that loads a User from the api/me endpoint.
 */
package com.symetia.myworkplace.data.api.service

import com.symetia.myworkplace.data.api.model.response.User
import retrofit2.Call
import retrofit2.http.GET

interface UserDataService {
    @GET("api/me")
    fun getUser(): Call<User>
}
