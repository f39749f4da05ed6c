/*
 * Carries an array of device id parcels and a help link Int for the second firmware updates
 * screen, writing them to a Bundle and reading them back under the keys "deviceIds" and
 * "helpLink". Both are required: fromBundle throws IllegalArgumentException when either key is
 * missing or when deviceIds is null.
 */
package com.selrono.oneapp.commissioning.firmware

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selrono.oneapp.devices.DeviceIdParcel

data class CommissioningSecondFirmwareUpdatesFragmentArgs(
    val deviceIds: Array<DeviceIdParcel>,
    val helpLink: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putParcelableArray("deviceIds", this.deviceIds)
        __result.putInt("helpLink", this.helpLink)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommissioningSecondFirmwareUpdatesFragmentArgs {
            // The class loader lets the Bundle rebuild the DeviceIdParcel elements from this app's
            // classes.
            bundle.classLoader = CommissioningSecondFirmwareUpdatesFragmentArgs::class.java.classLoader
            val __deviceIds : Array<DeviceIdParcel>?
            if (bundle.containsKey("deviceIds")) {
                val deviceIds = bundle.getParcelableArray("deviceIds")
                __deviceIds = if (deviceIds != null) {
                    // getParcelableArray returns a plain Parcelable array, so each element is cast
                    // into a new DeviceIdParcel array of the same size. For example, three stored
                    // items give a new array of size 3, and an element of any other type throws
                    // ClassCastException.
                    Array<DeviceIdParcel>(deviceIds.size) {deviceIds[it] as DeviceIdParcel}
                } else {
                    null
                }
                // A key that was stored with a null array still passes containsKey, so the null is
                // rejected here.
                if (__deviceIds == null) {
                    throw IllegalArgumentException("Argument \"deviceIds\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceIds\" is missing and does not have an android:defaultValue")
            }

            val __helpLink : Int
            if (bundle.containsKey("helpLink")) {
                __helpLink = bundle.getInt("helpLink")
            } else {
                throw IllegalArgumentException("Required argument \"helpLink\" is missing and does not have an android:defaultValue")
            }

            return CommissioningSecondFirmwareUpdatesFragmentArgs(__deviceIds, __helpLink)
        }
    }
}
