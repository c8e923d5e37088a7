/*
 * Account settings; Gson fills fields whose names must match the JSON keys.
 */
package com.symetia.myworkplace.config

data class AccountConfig (
        val client_id : String,
        val redirect_uri : String,
        val account_mode : String,
        val authorities : List<Authority>

)
