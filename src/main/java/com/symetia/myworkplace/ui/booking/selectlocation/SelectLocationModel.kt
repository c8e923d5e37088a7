package com.symetia.myworkplace.ui.booking.selectlocation

import com.symetia.myworkplace.data.api.model.response.Building
import com.symetia.myworkplace.data.api.model.response.User

// The user (with their home location) and the buildings they booked before
class SelectLocationModel {
    /**
     * Both fields stay null until they are filled; readers must handle null.
     */
    var user: User? = null
    var pastLocations: List<Building>? = null
}
