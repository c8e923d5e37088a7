/*
 * These are the availability states a floor row can show, each with its own text, colour and icon.
 */
package com.symetia.myworkplace.ui.booking

enum class FloorAvailableStatus {
    available,
    noMatches,
    unavailable
}
