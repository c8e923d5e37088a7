/*
 * Holds a call's body and whether the call failed.
 */
package com.symetia.myworkplace.data.api.model

data class ApiResult<out T>(val data: T?,
                            val isError: Boolean
)
