package com.symetia.myworkplace.config

// holds information needed to use the API's
data class AppSettingsConfig (
    val baseApiUrl : String,
    val tenantUrl : String,
    val client_id : String,
    val scope : String
)
