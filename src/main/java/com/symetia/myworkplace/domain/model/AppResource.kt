/*
 * Pairs a ResourceName with the numeric type code used for it.
 */
package com.symetia.myworkplace.domain.model

data class AppResource( val resourceName:ResourceName,  val resourceType:Int)
