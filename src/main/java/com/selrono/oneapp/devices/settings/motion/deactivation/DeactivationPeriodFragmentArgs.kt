/*
 * Holds the one required argument, a DeviceIdParcel, for a navigation destination and converts it
 * to and from a Bundle under the "deviceId" key. toBundle writes the value and fromBundle reads it
 * back from that same key, so the key string must stay identical in both for a round trip to work.
 */
package com.selrono.oneapp.devices.settings.motion.deactivation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selrono.oneapp.devices.DeviceIdParcel
import java.io.Serializable

data class DeactivationPeriodFragmentArgs(
    val deviceId: DeviceIdParcel,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // These checks test the declared class, not the runtime value, so every call takes the
        // same branch; Parcelable wins when a class implements both.
        if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
            result.putParcelable("deviceId", deviceId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
            result.putSerializable("deviceId", deviceId as Serializable)
        } else {
            throw UnsupportedOperationException(DeviceIdParcel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeactivationPeriodFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal DeviceIdParcel, an app class that
            // the default loader may not resolve.
            bundle.setClassLoader(DeactivationPeriodFragmentArgs::class.java.getClassLoader())
            val __deviceId : DeviceIdParcel?
            if (bundle.containsKey("deviceId")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java)
                    || Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                    __deviceId = bundle.get("deviceId") as DeviceIdParcel?
                } else {
                    throw UnsupportedOperationException(DeviceIdParcel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null fails here, separately from an absent key,
                // so the error message says which case happened.
                if (__deviceId == null) {
                    throw IllegalArgumentException("Argument \"deviceId\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceId\" is missing and does"
                        + " not have an android:defaultValue")
            }
            return DeactivationPeriodFragmentArgs(__deviceId)
        }
    }
}
