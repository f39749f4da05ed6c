/*
 * Moves the single required filter argument into and out of a navigation Bundle under the key
 * "filter". toBundle stores it as Parcelable or Serializable, depending on which interface the
 * filter class implements, and fromBundle reads that key back, so the two must agree on key and
 * type.
 */
package com.selrono.oneapp.home.scenes.devices

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.selrono.oneapp.home.devicecontrol.DeviceControlFilter

import java.io.Serializable

data class SceneDevicesFragmentArgs(
    val filter: DeviceControlFilter
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class implementing both interfaces is stored as
        // Parcelable; a class implementing neither makes this method throw.
        if (Parcelable::class.java.isAssignableFrom(DeviceControlFilter::class.java)) {
            result.putParcelable("filter", this.filter as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceControlFilter::class.java)) {
            result.putSerializable("filter", this.filter as Serializable)
        } else {
            throw UnsupportedOperationException(DeviceControlFilter::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SceneDevicesFragmentArgs {
            // Set before reading so the stored filter can be unmarshalled with the app's own
            // classes.
            bundle.classLoader = SceneDevicesFragmentArgs::class.java.classLoader
            val __filter : DeviceControlFilter?
            if (bundle.containsKey("filter")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceControlFilter::class.java) ||
                        Serializable::class.java.isAssignableFrom(DeviceControlFilter::class.java)) {
                    __filter = bundle.get("filter") as DeviceControlFilter?
                } else {
                    throw UnsupportedOperationException(DeviceControlFilter::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null fails just like a missing key, so the constructor
                // never receives a null filter.
                if (__filter == null) {
                    throw IllegalArgumentException("Argument \"filter\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"filter\" is missing and does " +
                        "not have an android:defaultValue")
            }
            return SceneDevicesFragmentArgs(__filter)
        }
    }
}
