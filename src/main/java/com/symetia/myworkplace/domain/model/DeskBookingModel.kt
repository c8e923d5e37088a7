/*
 * Holds the desk flow's selections: building, floor, desk, date, feature attributes and attribute
 * groups. resourceType is read from appResourceTypes at construction, and the date defaults to
 * that moment.
 */
package com.symetia.myworkplace.domain.model

import com.symetia.myworkplace.data.api.model.response.Building
import com.symetia.myworkplace.data.api.model.response.BuildingFloor
import com.symetia.myworkplace.data.api.model.response.ResourceAttribute
import com.symetia.myworkplace.data.api.model.response.ResourceAttributeGroup
import com.symetia.myworkplace.data.api.model.response.ResourceAvailability
import java.time.LocalDateTime

class DeskBookingModel {
    var resourceType: Int = appResourceTypes.first {
        it.resourceName == ResourceName.Desk
    }.resourceType
    var selectedBuilding: Building? = null
    var selectedFloor: BuildingFloor? = null
    var selectedDesk: ResourceAvailability? = null
    var selectedDate: LocalDateTime = LocalDateTime.now()
    /**
     * Mutated in place by the flow model's add and remove calls and never reassigned.
     */
    val selectedAttributes: MutableList<ResourceAttribute> = arrayListOf()
    var deskFeatureResourceAttributeGroup: List<ResourceAttributeGroup> = emptyList()
}
