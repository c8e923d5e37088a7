package com.symetia.myworkplace.config

// holds the application ID which is used to start App Center analytics
data class AnalyticsConfig (
        val applicationId : String
)
