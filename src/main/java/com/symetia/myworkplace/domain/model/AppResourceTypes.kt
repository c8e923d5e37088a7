/*
 * Maps each ResourceName to a numeric type code and offers Int checks that find a code by name in
 * this list, so changing a code here changes what each check matches.
 */
package com.symetia.myworkplace.domain.model

/**
 * Valid global resource types defined in this application.
 */
val appResourceTypes = arrayListOf(
    AppResource( ResourceName.SiteVisit,100),
    AppResource( ResourceName.Desk,200),
    AppResource( ResourceName.MeetingRoom,300),
    AppResource( ResourceName.CollaborationSpace,400),
    AppResource( ResourceName.CarPark,500),
    AppResource( ResourceName.BookingOnBehalf,700))


/**
 * Returns true if the resource type is Desk, false otherwise
 */
fun Int.isDesk(): Boolean =               //100,200,300,400,500,700
    this == appResourceTypes.first{it.resourceName == ResourceName.Desk}.resourceType


/**
 * Looks up the CarPark code, 500, so 500.isCar() is true and 200.isCar() is false.
 */
fun Int.isCar(): Boolean =               //100,200,300,400,500,700
    this == appResourceTypes.first{it.resourceName == ResourceName.CarPark}.resourceType


fun Int.isSiteVisit(): Boolean =               //100,200,300,400,500,700
    this == appResourceTypes.first{it.resourceName == ResourceName.SiteVisit}.resourceType


/**
 * Unlike the checks above, this is a property rather than a function, and it is true only for 700.
 */
val Int.isBookingOnBehalf: Boolean               //100,200,300,400,500,700
    get() = this == appResourceTypes.first{it.resourceName == ResourceName.BookingOnBehalf}.resourceType
