/*
 * Holds the six arguments the booking view screen needs and converts them to and from an Android
 * Bundle, keyed by each property's name. toBundle writes every field. fromBundle reads each field
 * back and throws IllegalArgumentException if any key is absent or any string is null. Both
 * methods must therefore use identical key strings.
 */
package com.symetia.myworkplace.ui.booking.viewbooking

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * All six values are required and have no defaults, so a bundle must carry every key to rebuild an
 * instance.
 */
data class ViewBookingFragmentArgs(
    val appointmentId: Int,
    val titleId: Int,
    val resourceType: Int,
    val mainInfo: String,
    val subInfo: String,
    val timeInfo: String
) : NavArgs {
    /**
     * Returns a fresh Bundle, so changing it later does not touch this instance.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("appointmentId", this.appointmentId)
        result.putInt("titleId", this.titleId)
        result.putInt("resourceType", this.resourceType)
        result.putString("mainInfo", this.mainInfo)
        result.putString("subInfo", this.subInfo)
        result.putString("timeInfo", this.timeInfo)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ViewBookingFragmentArgs {
            // The class loader is set before any read, so unparcelling uses the loader of this
            // class.
            bundle.classLoader = ViewBookingFragmentArgs::class.java.classLoader
            val __appointmentId : Int
            // getInt returns 0 for a missing key, so the key is checked first. Without the check,
            // a missing appointmentId would read as appointment 0 instead of failing.
            if (bundle.containsKey("appointmentId")) {
                __appointmentId = bundle.getInt("appointmentId")
            } else {
                throw IllegalArgumentException("Required argument \"appointmentId\" is missing and does not have an android:defaultValue")
            }
            val __titleId : Int
            if (bundle.containsKey("titleId")) {
                __titleId = bundle.getInt("titleId")
            } else {
                throw IllegalArgumentException("Required argument \"titleId\" is missing and does not have an android:defaultValue")
            }
            val __resourceType : Int
            if (bundle.containsKey("resourceType")) {
                __resourceType = bundle.getInt("resourceType")
            } else {
                throw IllegalArgumentException("Required argument \"resourceType\" is missing and does not have an android:defaultValue")
            }
            val __mainInfo : String?
            if (bundle.containsKey("mainInfo")) {
                __mainInfo = bundle.getString("mainInfo")
                // A key can be present but map to null. The non-null String field rejects that
                // case here rather than failing later.
                if (__mainInfo == null) {
                    throw IllegalArgumentException("Argument \"mainInfo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mainInfo\" is missing and does not have an android:defaultValue")
            }
            val __subInfo : String?
            if (bundle.containsKey("subInfo")) {
                __subInfo = bundle.getString("subInfo")
                if (__subInfo == null) {
                    throw IllegalArgumentException("Argument \"subInfo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"subInfo\" is missing and does not have an android:defaultValue")
            }
            val __timeInfo : String?
            if (bundle.containsKey("timeInfo")) {
                __timeInfo = bundle.getString("timeInfo")
                if (__timeInfo == null) {
                    throw IllegalArgumentException("Argument \"timeInfo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"timeInfo\" is missing and does not have an android:defaultValue")
            }
            // This is reached only after all six reads succeed. The smart-cast non-null strings
            // are passed in the same order as the constructor.
            return ViewBookingFragmentArgs(__appointmentId, __titleId, __resourceType, __mainInfo,
                    __subInfo, __timeInfo)
        }
    }
}
