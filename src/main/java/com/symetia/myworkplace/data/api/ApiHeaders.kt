package com.symetia.myworkplace.data.api

// Constants to set the request headers
const val AUTHORIZATION_HEADER = "Authorization"

/**
 * Prefixes the bearer scheme, e.g. "abc" becomes "Bearer abc".
 */
fun String.toBearerToken(): String {
    return "Bearer $this"
}
