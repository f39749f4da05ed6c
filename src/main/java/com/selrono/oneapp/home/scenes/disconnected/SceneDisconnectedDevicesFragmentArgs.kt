/*
 * Moves the scene fragment's navigation arguments, a required array of device ID parcels and an
 * optional payload string, into and out of a Bundle under the keys "deviceIds" and "payload".
 */
package com.selrono.oneapp.home.scenes.disconnected

import android.os.Bundle
import androidx.navigation.NavArgs
import com.selrono.oneapp.devices.DeviceIdParcel

data class SceneDisconnectedDevicesFragmentArgs(
    val deviceIds: Array<DeviceIdParcel>,
    val payload: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelableArray("deviceIds", this.deviceIds)
        result.putString("payload", this.payload)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SceneDisconnectedDevicesFragmentArgs {
            // The bundle's class loader is set first so the DeviceIdParcel entries can be rebuilt
            // when the array is read.
            bundle.classLoader = SceneDisconnectedDevicesFragmentArgs::class.java.classLoader
            val __deviceIds : Array<DeviceIdParcel>?
            if (bundle.containsKey("deviceIds")) {
                val array = bundle.getParcelableArray("deviceIds")
                if (array != null) {
                    // The array comes back as plain Parcelables, so each entry is cast; an entry
                    // of another type throws ClassCastException.
                    __deviceIds = array.map { it as DeviceIdParcel }.toTypedArray()
                } else {
                    __deviceIds = null
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceIds\" is missing and does not have an android:defaultValue")
            }
            // An absent key and a stored null both end in IllegalArgumentException, so deviceIds
            // is never null here.
            if (__deviceIds == null) {
                throw IllegalArgumentException("Argument \"deviceIds\" is marked as non-null but was passed a null value.")
            }
            // A missing "payload" key reads as null, the same as the default.
            return SceneDisconnectedDevicesFragmentArgs(__deviceIds, bundle.getString("payload"))
        }
    }
}
