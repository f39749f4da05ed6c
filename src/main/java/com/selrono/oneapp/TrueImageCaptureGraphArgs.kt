/*
 * Moves a required DeviceControlFilter into a navigation destination and back through a Bundle
 * under the key "filter". toBundle writes it with putParcelable or putSerializable, depending on
 * which interface the filter type implements. fromBundle checks that the key exists, then casts
 * the stored value. A missing key, a null value, or a type with neither interface ends in an
 * exception rather than a default.
 */
package com.selrono.oneapp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selrono.oneapp.home.devicecontrol.DeviceControlFilter
import java.io.Serializable

data class TrueImageCaptureGraphArgs(
    val filter: DeviceControlFilter
) : NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        // Parcelable is checked before Serializable, so a type that implements both is always
        // written as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(DeviceControlFilter::class.java)) {
            __result.putParcelable("filter", this.filter as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceControlFilter::class.java)) {
            __result.putSerializable("filter", this.filter as Serializable)
        } else {
            throw UnsupportedOperationException(DeviceControlFilter::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TrueImageCaptureGraphArgs {
            // Reading a Parcelable of an app class needs this class loader; without it,
            // unmarshalling the filter could fail.
            bundle.classLoader = TrueImageCaptureGraphArgs::class.java.classLoader
            val __result = TrueImageCaptureGraphArgs(
                if (!bundle.containsKey("filter")) {
                    throw IllegalArgumentException("Required argument \"filter\" is missing and does not have an android:defaultValue")
                } else {
                    if (Parcelable::class.java.isAssignableFrom(DeviceControlFilter::class.java) ||
                        Serializable::class.java.isAssignableFrom(DeviceControlFilter::class.java)) {
                        // The cast accepts either storage form, since bundle.get returns the
                        // object that was stored; null is rejected instead of being wrapped.
                        bundle.get("filter") as DeviceControlFilter? ?:
                                throw IllegalArgumentException("Argument \"filter\" is marked as non-null but was passed a null value.")
                    } else {
                        throw UnsupportedOperationException(DeviceControlFilter::class.java.name
                                + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                }
            )
            return __result
        }
    }
}
