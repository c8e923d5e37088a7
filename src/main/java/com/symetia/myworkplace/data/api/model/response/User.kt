/*
 * Holds a user's name, tenant, email and app name, with an optional Customer and Building
 * location.
 */
package com.symetia.myworkplace.data.api.model.response

data class User(
        val name: String, val tenant: String,
        val email: String, val appName: String,
        val customer: Customer?, val location: Building?)
