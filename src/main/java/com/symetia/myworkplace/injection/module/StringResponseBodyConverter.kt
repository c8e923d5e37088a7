package com.symetia.myworkplace.injection.module

import java.io.IOException

import okhttp3.ResponseBody

import retrofit2.Converter

// Returns the raw response body as a string, or an empty string when there is no body
class StringResponseBodyConverter : Converter<ResponseBody?, String> {
    /**
     * string() reads the whole body and closes it, so a body can be converted only once.
     */
    @Throws(IOException::class)
    override fun convert(value: ResponseBody?): String {
        return value?.string() ?: ""
    }
}
