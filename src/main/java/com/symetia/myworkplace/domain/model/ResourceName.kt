/*
 * Names the resource kinds used to look up appResourceTypes entries.
 */
package com.symetia.myworkplace.domain.model

enum class ResourceName {
    SiteVisit,
    Desk,
    MeetingRoom,
    CollaborationSpace,
    CarPark,
    BookingOnBehalf
}
