/*
 * One entry in the account config's authorities list, filled by Gson by field name.
 */
package com.symetia.myworkplace.config

data class Authority (
        val type  : String,
        val authority_url : String,
        val default : Boolean
)
