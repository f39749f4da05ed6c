/*
 * Carries the Wi-Fi network selection screen's three navigation arguments and converts them to and
 * from a Bundle. toBundle writes the keys deviceId, selectWifiTitleTextId and
 * selectWifiHeaderTextId, and fromBundle reads those same keys back.
 */
package com.selrono.oneapp.commissioning.wifi.select

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selrono.oneapp.devices.DeviceIdParcel
import java.io.Serializable

data class CommissioningSelectWifiNetworkFragmentArgs(
        val deviceId: DeviceIdParcel? = null,
        val selectWifiTitleTextId: Int,
        val selectWifiHeaderTextId: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The checks test the class, not the value, so every call takes the same branch. A null
        // deviceId is still stored under its key.
        if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
            result.putParcelable("deviceId", this.deviceId as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
            result.putSerializable("deviceId", this.deviceId as Serializable?)
        }
        // Both text IDs are always written, so fromBundle accepts any Bundle built by toBundle.
        result.putInt("selectWifiTitleTextId", this.selectWifiTitleTextId)
        result.putInt("selectWifiHeaderTextId", this.selectWifiHeaderTextId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommissioningSelectWifiNetworkFragmentArgs {
            // Setting the class loader lets the Bundle load the app's DeviceIdParcel class when it
            // unparcels its contents.
            bundle.classLoader = CommissioningSelectWifiNetworkFragmentArgs::class.java.classLoader
            val __deviceId : DeviceIdParcel?
            if (bundle.containsKey("deviceId")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java) ||
                        Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                    __deviceId = bundle.get("deviceId") as DeviceIdParcel?
                } else {
                    throw UnsupportedOperationException(DeviceIdParcel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __deviceId = null
            }
            val __selectWifiTitleTextId : Int
            // The text IDs have no defaults, so a missing key throws IllegalArgumentException
            // instead of silently becoming 0.
            if (bundle.containsKey("selectWifiTitleTextId")) {
                __selectWifiTitleTextId = bundle.getInt("selectWifiTitleTextId")
            } else {
                throw IllegalArgumentException("Required argument \"selectWifiTitleTextId\" is missing and does not have an android:defaultValue")
            }
            val __selectWifiHeaderTextId : Int
            if (bundle.containsKey("selectWifiHeaderTextId")) {
                __selectWifiHeaderTextId = bundle.getInt("selectWifiHeaderTextId")
            } else {
                throw IllegalArgumentException("Required argument \"selectWifiHeaderTextId\" is missing and does not have an android:defaultValue")
            }
            return CommissioningSelectWifiNetworkFragmentArgs(
                    __deviceId,
                    __selectWifiTitleTextId,
                    __selectWifiHeaderTextId
            )
        }
    }
}
