/*
 * Holds the one required navigation argument, locationId, for the home-name editing screen, and
 * moves it to and from a Bundle under the "locationId" key. fromBundle reverses toBundle.
 */
package com.selrono.oneapp.home.edit.name

import android.os.Bundle
import androidx.navigation.NavArgs

data class EditHomeNameFragmentArgs (
    val locationId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("locationId", this.locationId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditHomeNameFragmentArgs {
            // The class loader is set before any read so the bundle unparcels its contents with
            // this class's loader.
            bundle.classLoader = EditHomeNameFragmentArgs::class.java.classLoader
            val __locationId : String?
            if (bundle.containsKey("locationId")) {
                __locationId = bundle.getString("locationId")
                if (__locationId == null) {
                    throw IllegalArgumentException("Argument \"locationId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"locationId\" is missing and does not have an android:defaultValue")
            }
            return EditHomeNameFragmentArgs(__locationId)
        }
    }
}
