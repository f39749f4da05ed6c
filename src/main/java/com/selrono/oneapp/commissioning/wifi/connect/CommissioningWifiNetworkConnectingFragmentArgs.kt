/*
 * Carries the three navigation arguments for the Wi-Fi connecting screen and converts them to and
 * from a Bundle under the keys "deviceId", "ssid" and "password". toBundle writes each field, and
 * fromBundle reads them back. fromBundle requires all three keys to be present and rejects a null
 * deviceId or ssid, while password may be null.
 */
package com.selrono.oneapp.commissioning.wifi.connect

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selrono.oneapp.devices.DeviceIdParcel
import java.io.Serializable

data class CommissioningWifiNetworkConnectingFragmentArgs(
    val deviceId: DeviceIdParcel,
    val ssid: String,
    val password: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The type check picks putParcelable when DeviceIdParcel implements Parcelable and falls
        // back to putSerializable. If it implements neither, the bundle cannot hold it and an
        // exception is thrown instead.
        if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
            result.putParcelable("deviceId", this.deviceId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
            result.putSerializable("deviceId", this.deviceId as Serializable)
        } else {
            throw UnsupportedOperationException(DeviceIdParcel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("ssid", this.ssid)
        // A null password is still written as an entry, so the key exists and the containsKey
        // check in fromBundle passes.
        result.putString("password", this.password)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommissioningWifiNetworkConnectingFragmentArgs {
            // The class loader is set so the bundle can resolve DeviceIdParcel when it reads the
            // parcelled value back.
            bundle.classLoader = CommissioningWifiNetworkConnectingFragmentArgs::class.java.classLoader
            return CommissioningWifiNetworkConnectingFragmentArgs(
                deviceId = bundle.run {
                    if (!containsKey("deviceId")) {
                        throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
                    }
                    if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java) || Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                        get("deviceId") as DeviceIdParcel?
                    } else {
                        throw UnsupportedOperationException(DeviceIdParcel::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } ?: throw IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value."),
                ssid = bundle.run {
                    if (!containsKey("ssid")) {
                        throw IllegalArgumentException("Required argument \"ssid\" is missing and does not have an android:defaultValue")
                    }
                    getString("ssid")
                } ?: throw IllegalArgumentException("Argument \"ssid\" is marked as non-null but was passed a null value."),
                password = bundle.run {
                    // A missing key throws, but a present key holding null yields a null password.
                    // Password is the only argument allowed to be null.
                    if (!containsKey("password")) {
                        throw IllegalArgumentException("Required argument \"password\" is missing and does not have an android:defaultValue")
                    }
                    getString("password")
                }
            )
        }
    }
}
