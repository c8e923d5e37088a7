/*
 * Declares the Retrofit call that searches the server's client app version records.
 */
package com.symetia.myworkplace.data.api.service

import com.symetia.myworkplace.data.api.model.response.AppVersionResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface AppVersionService {

    /**
     * All five arguments are required, and each boolean is sent as a true or false query value.
     */
    @GET("api/Version/clientapp/search")
    fun getAppVersionInfo(
        @Query("type") type: String,
        @Query("stableOnly") isStableOnly: Boolean,
        @Query("latestOnly") isLatestOnly: Boolean,
        @Query("enforcedOnly") enforcedOnly: Boolean,
        @Query("showDependencies") showDependencies: Boolean
    ): Call<AppVersionResponse>
}
