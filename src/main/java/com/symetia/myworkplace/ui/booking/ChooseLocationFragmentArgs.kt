/*
 * Holds the two navigation arguments of ChooseLocationFragment and converts them to and from a
 * Bundle under the keys "pastLocationIds" and "homeLocationId". fromBundle treats both arguments
 * as required and throws IllegalArgumentException when a key is missing or the array is null.
 * toBundle writes both values under the same keys that fromBundle reads.
 */
package com.symetia.myworkplace.ui.booking

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChooseLocationFragmentArgs(
        val pastLocationIds: IntArray,
        val homeLocationId: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putIntArray("pastLocationIds", this.pastLocationIds)
        result.putInt("homeLocationId", this.homeLocationId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChooseLocationFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = ChooseLocationFragmentArgs::class.java.classLoader
            val __pastLocationIds : IntArray?
            if (bundle.containsKey("pastLocationIds")) {
                __pastLocationIds = bundle.getIntArray("pastLocationIds")
                // A key that is present but null is rejected the same way as a missing key.
                if (__pastLocationIds == null) {
                    throw IllegalArgumentException("Argument \"pastLocationIds\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pastLocationIds\" is missing and does not have an android:defaultValue")
            }
            val __homeLocationId : Int
            if (bundle.containsKey("homeLocationId")) {
                // The key is checked first, so the default of 0 from getInt is never used
                // silently.
                __homeLocationId = bundle.getInt("homeLocationId")
            } else {
                throw IllegalArgumentException("Required argument \"homeLocationId\" is missing and does not have an android:defaultValue")
            }
            return ChooseLocationFragmentArgs(__pastLocationIds, __homeLocationId)
        }
    }

}
