/*
 * Carries the arguments for a location photo navigation graph and converts them to and from a
 * Bundle keyed by the property names. fromBundle requires a non-null locationId and falls back to
 * false for isInitialSetup.
 */
package com.selrono.oneapp

import android.os.Bundle
import androidx.navigation.NavArgs

data class LocationPhotoGraphArgs(
    val locationId: String,
    val isInitialSetup: Boolean = false,
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("locationId", this.locationId)
        result.putBoolean("isInitialSetup", this.isInitialSetup)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LocationPhotoGraphArgs {
            bundle.classLoader = LocationPhotoGraphArgs::class.java.classLoader
            val __locationId : String?
            if (bundle.containsKey("locationId")) {
                __locationId = bundle.getString("locationId")
                // A key that is present but holds null is rejected just like a missing key, so the
                // returned args always carry a real locationId.
                if (__locationId == null) {
                    throw IllegalArgumentException("Argument \"locationId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"locationId\" is missing and does not have an android:defaultValue")
            }
            val __isInitialSetup : Boolean
            if (bundle.containsKey("isInitialSetup")) {
                __isInitialSetup = bundle.getBoolean("isInitialSetup")
            } else {
                // An absent flag reads as false, matching the constructor default.
                __isInitialSetup = false
            }
            return LocationPhotoGraphArgs(__locationId, __isInitialSetup)
        }
    }
}
