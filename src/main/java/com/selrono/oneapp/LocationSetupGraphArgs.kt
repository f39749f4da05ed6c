/*
 * Wraps the single showLogout flag for navigation and round-trips it through a Bundle under the
 * key "showLogout". The flag has no default, so fromBundle throws when the key is absent.
 */
package com.selrono.oneapp

import android.os.Bundle
import androidx.navigation.NavArgs

data class LocationSetupGraphArgs(
    val showLogout: Boolean,
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("showLogout", this.showLogout)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LocationSetupGraphArgs {
            bundle.classLoader = LocationSetupGraphArgs::class.java.classLoader
            val __showLogout : Boolean
            // containsKey is checked first because getBoolean alone would quietly return false for
            // a missing key.
            if (bundle.containsKey("showLogout")) {
                __showLogout = bundle.getBoolean("showLogout")
            } else {
                throw IllegalArgumentException("Required argument \"showLogout\" is missing and does not have an android:defaultValue")
            }
            return LocationSetupGraphArgs(__showLogout)
        }
    }
}
