/*
 * Wraps the list of app versions, which may be null.
 */
package com.symetia.myworkplace.data.api.model.response

data class AppVersionResponse(
        val appVersions: List<AppVersion>?,
)
