/*
 * Describes one app release and its API versions; that list and the deprecation date may be null.
 */
package com.symetia.myworkplace.data.api.model.response

data class AppVersion(
        val apiVersions: List<APIVersion>?,
        val id: Long,
        val type: String,
        val updateEnforced: Boolean,
        val semVer: String,
        val isStable: Boolean,
        val dateDeprecated: String?,
)
