/*
 * Wraps the UserDetails entries of a users response in one list.
 */
package com.symetia.myworkplace.data.api.model.response

data class UsersSummary(val users: List<UserDetails>)
