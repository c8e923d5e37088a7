/*
 * Carries this fragment's single navigation argument, titleId, a string resource id used for the
 * title. It converts that value to and from a Bundle under the key "titleId".
 */
package com.symetia.myworkplace.ui.booking.selectfloor

import android.os.Bundle
import androidx.navigation.NavArgs

data class SelectFloorFragmentArgs(
    val titleId: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("titleId", this.titleId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectFloorFragmentArgs {
            bundle.classLoader = SelectFloorFragmentArgs::class.java.classLoader
            val __titleId : Int
            // An absent key has no default and throws, so every navigation to this fragment must
            // supply titleId.
            if (bundle.containsKey("titleId")) {
                __titleId = bundle.getInt("titleId")
            } else {
                throw IllegalArgumentException("Required argument \"titleId\" is missing and does not have an android:defaultValue")
            }
            return SelectFloorFragmentArgs(__titleId)
        }
    }
}
