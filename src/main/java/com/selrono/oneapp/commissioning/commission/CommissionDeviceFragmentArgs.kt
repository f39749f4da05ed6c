/*
 * Wraps the one required integer navigation argument, helpLink, for this screen. toBundle stores
 * it under the key "helpLink", and fromBundle reads it back from a Bundle with that key.
 */
package com.selrono.oneapp.commissioning.commission

import android.os.Bundle
import androidx.navigation.NavArgs

data class CommissionDeviceFragmentArgs(
    val helpLink: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("helpLink", this.helpLink)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommissionDeviceFragmentArgs {
            bundle.classLoader = CommissionDeviceFragmentArgs::class.java.classLoader
            val helpLink : Int
            // The key is checked first because getInt returns 0 for a missing key, which would
            // look the same as a real 0.
            if (bundle.containsKey("helpLink")) {
                helpLink = bundle.getInt("helpLink")
            } else {
                throw IllegalArgumentException("Required argument \"helpLink\" is missing and does not have an android:defaultValue")
            }
            return CommissionDeviceFragmentArgs(helpLink)
        }
    }
}
