/*
 * Holds the site-visit flow's selections; resourceType is looked up in appResourceTypes at
 * construction.
 */
package com.symetia.myworkplace.domain.model

import com.symetia.myworkplace.data.api.model.response.BookResourceAvailability
import com.symetia.myworkplace.data.api.model.response.Building
import java.time.LocalDateTime

class SiteVisitBookingModel {
    var resourceType: Int = appResourceTypes.first {
        it.resourceName == ResourceName.SiteVisit
    }.resourceType
    var selectedBuilding: Building? = null
    /**
     * Null until a date is chosen; readers fall back to the current time.
     */
    var selectedDate: LocalDateTime? = null
    var selectedSiteVisitResource: BookResourceAvailability? = null
}
