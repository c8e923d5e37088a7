/*
 * Holds only the customer's name, as a non-null string.
 */
package com.symetia.myworkplace.data.api.model.response

data class Customer(
    val customerName: String
)
