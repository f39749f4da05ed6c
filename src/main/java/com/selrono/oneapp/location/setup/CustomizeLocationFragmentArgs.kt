/*
 * Holds the single required string argument locationId and converts it to and from a Bundle under
 * the key "locationId". toBundle and fromBundle must use the same key for a value to survive the
 * round trip.
 */
package com.selrono.oneapp.location.setup

import android.os.Bundle
import androidx.navigation.NavArgs

data class CustomizeLocationFragmentArgs(
    val locationId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("locationId", this.locationId)
        return result
    }

    companion object {
        @kotlin.jvm.JvmStatic
        fun fromBundle(bundle: Bundle): CustomizeLocationFragmentArgs {
            bundle.setClassLoader(CustomizeLocationFragmentArgs::class.java.classLoader)
            val __locationId : String?
            if (bundle.containsKey("locationId")) {
                __locationId = bundle.getString("locationId")
                // A key that is present but holds null is rejected just like a missing key, so the
                // constructor never receives null.
                if (__locationId == null) {
                    throw IllegalArgumentException("Argument \"locationId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"locationId\" is missing and does not have an android:defaultValue")
            }
            return CustomizeLocationFragmentArgs(__locationId)
        }
    }
}
