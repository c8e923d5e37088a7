/*
 * Carries the desk-selection screen's two navigation arguments, a title id and an availability
 * status string, to and from a Bundle under the keys titleId and availableStatus. toBundle writes
 * both values, and fromBundle reads them back. fromBundle throws IllegalArgumentException when
 * either key is absent or when the status is stored as null.
 */
package com.symetia.myworkplace.ui.booking.selectdesk

import android.os.Bundle

import androidx.navigation.NavArgs

data class SelectDeskFragmentArgs(
    val titleId: Int,
    val availableStatus: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("titleId", this.titleId)
        result.putString("availableStatus", this.availableStatus)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectDeskFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = SelectDeskFragmentArgs::class.java.classLoader
            val __titleId : Int
            if (bundle.containsKey("titleId")) {
                __titleId = bundle.getInt("titleId")
            } else {
                throw IllegalArgumentException("Required argument \"titleId\" is missing and does not have an android:defaultValue")
            }
            val __availableStatus : String?
            if (bundle.containsKey("availableStatus")) {
                __availableStatus = bundle.getString("availableStatus")
                // A key can be present and still hold null, so presence alone does not satisfy the
                // non-null status field.
                if (__availableStatus == null) {
                    throw IllegalArgumentException("Argument \"availableStatus\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"availableStatus\" is missing and does not have an android:defaultValue")
            }
            return SelectDeskFragmentArgs(__titleId, __availableStatus)
        }
    }
}
