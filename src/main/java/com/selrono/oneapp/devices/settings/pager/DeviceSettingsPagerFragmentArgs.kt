/*
 * Packs the device settings pager screen's one required navigation argument, `filter`, into a
 * Bundle and reads it back. `toBundle` and `fromBundle` use the same "filter" key, so a bundle
 * written by one can be read by the other. Both pick the storage form by checking the filter type
 * at runtime.
 */
package com.selrono.oneapp.devices.settings.pager

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

data class DeviceSettingsPagerFragmentArgs(
    val filter: DeviceSettingsPagerFilter
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a filter type that implements both is
        // stored with putParcelable.
        if(Parcelable::class.java.isAssignableFrom(DeviceSettingsPagerFilter::class.java)) {
            result.putParcelable("filter", this.filter as Parcelable)
        } else if(Serializable::class.java.isAssignableFrom(DeviceSettingsPagerFilter::class.java)) {
            result.putSerializable("filter", this.filter as Serializable)
        } else {
            throw UnsupportedOperationException(DeviceSettingsPagerFilter::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeviceSettingsPagerFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal a Parcelable filter class from
            // the app's own classes.
            bundle.classLoader = DeviceSettingsPagerFragmentArgs::class.java.classLoader
            val __filter : DeviceSettingsPagerFilter?
            if (bundle.containsKey("filter")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceSettingsPagerFilter::class.java)
                        || Serializable::class.java.isAssignableFrom(DeviceSettingsPagerFilter::class.java)) {
                    // The cast is to a nullable type, so a stored null gets through to the check
                    // below, while a value of another type under "filter" fails here with
                    // ClassCastException.
                    __filter = bundle.get("filter") as DeviceSettingsPagerFilter?
                } else {
                    throw UnsupportedOperationException(DeviceSettingsPagerFilter::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__filter == null) {
                    throw IllegalArgumentException("Argument \"filter\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no fallback value: a bundle without the "filter" key always throws.
                throw IllegalArgumentException("Required argument \"filter\" is missing and does not have an android:defaultValue")
            }
            return DeviceSettingsPagerFragmentArgs(__filter)
        }
    }
}
