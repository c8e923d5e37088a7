/*
 * Fetches the declaration text as a plain String from one GET endpoint.
 */
package com.symetia.myworkplace.data.api.service

import retrofit2.Call
import retrofit2.http.GET

interface CovidDataService {

    @GET("api/CovidDeclaration")
    fun getCovidDeclarationText(): Call<String>
}
