/*
 * Mutable session state; acceptedCovidDeclaration starts false on each new instance.
 */
package com.symetia.myworkplace.utils

open class AppSession {
    var acceptedCovidDeclaration = false
}
