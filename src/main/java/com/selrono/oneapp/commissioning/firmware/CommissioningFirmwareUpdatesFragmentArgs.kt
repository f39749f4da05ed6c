/*
 * Wraps the single helpLink Int argument of the firmware updates screen and moves it into a Bundle
 * and back under the key "helpLink". fromBundle throws IllegalArgumentException when that key is
 * absent.
 */
package com.selrono.oneapp.commissioning.firmware

import android.os.Bundle
import androidx.navigation.NavArgs

data class CommissioningFirmwareUpdatesFragmentArgs(
    val helpLink: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putInt("helpLink", this.helpLink)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommissioningFirmwareUpdatesFragmentArgs {
            bundle.classLoader = CommissioningFirmwareUpdatesFragmentArgs::class.java.classLoader
            val __helpLink : Int
            // getInt would quietly return 0 for a missing key, so containsKey is checked first to
            // reject an absent argument.
            if (bundle.containsKey("helpLink")) {
                __helpLink = bundle.getInt("helpLink")
            } else {
                throw IllegalArgumentException("Required argument \"helpLink\" is missing and does not have an android:defaultValue")
            }

            return CommissioningFirmwareUpdatesFragmentArgs(__helpLink)
        }
    }
}
