/*
 * Plugs a String-only body converter into Retrofit's converter chain.
 */
package com.symetia.myworkplace.injection.module

import java.lang.reflect.Type

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

// Reads plain-text responses (Call<String>) through StringResponseBodyConverter
class ScalarsConverterFactory : Converter.Factory() {
    /**
     * Returning null for every type other than String tells Retrofit to ask the next registered
     * converter factory, so JSON or other converters still handle those types.
     */
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody?, *>? =
        if (type == String::class.java) StringResponseBodyConverter() else null
}
