/*
 * Describes one API version: its semantic version, stability and deprecation date.
 */
package com.symetia.myworkplace.data.api.model.response

data class APIVersion(
        val id: Long,
        val type: String,
        val semVer: String,
        val isStable: Boolean,
        val dateDeprecated: String
)
