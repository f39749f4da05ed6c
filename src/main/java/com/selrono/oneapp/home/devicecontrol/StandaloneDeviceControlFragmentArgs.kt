/*
 * Carries two optional filters for the standalone device control screen and converts them to and
 * from a Bundle under the keys "controlFilter" and "tileFilter". toBundle picks putParcelable or
 * putSerializable for each filter by checking which interface the filter's class implements.
 * fromBundle reverses this and turns a missing key into null. The key strings must stay identical
 * in both methods.
 */
package com.selrono.oneapp.home.devicecontrol

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selrono.oneapp.home.tile.DeviceTileFilter
import java.io.Serializable

data class StandaloneDeviceControlFragmentArgs(
    val controlFilter: DeviceControlFilter? = null,
    val tileFilter: DeviceTileFilter? = null
) : NavArgs {
    /**
     * The casts to Parcelable and Serializable are flagged because the static types are unrelated.
     * Each cast only runs inside the branch whose isAssignableFrom check passed, so the warning is
     * suppressed.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val bundle = Bundle()
        // The check looks at the class, not the value, so a null filter is still written under its
        // key. If the class implements both interfaces, Parcelable wins. If it implements neither,
        // the key is left out of the bundle.
        if (Parcelable::class.java.isAssignableFrom(DeviceControlFilter::class.java)) {
            bundle.putParcelable("controlFilter", this.controlFilter as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DeviceControlFilter::class.java)) {
            bundle.putSerializable("controlFilter", this.controlFilter as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(DeviceTileFilter::class.java)) {
            bundle.putParcelable("tileFilter", this.tileFilter as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DeviceTileFilter::class.java)) {
            bundle.putSerializable("tileFilter", this.tileFilter as Serializable?)
        }
        return bundle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StandaloneDeviceControlFragmentArgs {
            // Setting the class loader before any read lets the bundle rebuild app-defined
            // Parcelable classes. The default loader may not know those classes.
            bundle.classLoader = StandaloneDeviceControlFragmentArgs::class.java.classLoader
            val __controlFilter : DeviceControlFilter?
            if (bundle.containsKey("controlFilter")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceControlFilter::class.java) || Serializable::class.java.isAssignableFrom(DeviceControlFilter::class.java)) {
                    // bundle.get returns whatever was stored, so a null written by toBundle comes
                    // back as null through the nullable cast.
                    __controlFilter = bundle.get("controlFilter") as DeviceControlFilter?
                } else {
                    // Unlike toBundle, which leaves out an unsupported type, reading a present key
                    // for such a type throws.
                    throw UnsupportedOperationException(DeviceControlFilter::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key falls back to null, the same as the constructor default.
                __controlFilter = null
            }
            val __tileFilter : DeviceTileFilter?
            if (bundle.containsKey("tileFilter")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceTileFilter::class.java) || Serializable::class.java.isAssignableFrom(DeviceTileFilter::class.java)) {
                    __tileFilter = bundle.get("tileFilter") as DeviceTileFilter?
                } else {
                    throw UnsupportedOperationException(DeviceTileFilter::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __tileFilter = null
            }
            return StandaloneDeviceControlFragmentArgs(__controlFilter, __tileFilter)
        }
    }
}
