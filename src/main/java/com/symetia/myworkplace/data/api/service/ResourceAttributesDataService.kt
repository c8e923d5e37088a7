/*
 * Declares a Retrofit GET that returns the list of resource attribute groups, with the image
 * format passed as a query value.
 */
package com.symetia.myworkplace.data.api.service

import com.symetia.myworkplace.data.api.model.response.ResourceAttributeGroup
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ResourceAttributesDataService {
    @GET("api/resource/attributes")
    fun getResourceAttributes(@Query("imageFormat") imageFormat: String): Call<List<ResourceAttributeGroup>>
}
