/*
 * Holds the single required ssid argument and converts it to and from a Bundle under the key
 * "ssid", which toBundle and fromBundle must both use.
 */
package com.selrono.oneapp.wifi.select

import android.os.Bundle
import androidx.navigation.NavArgs

data class WifiNetworkPasswordFragmentArgs(
    val ssid: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("ssid", this.ssid)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WifiNetworkPasswordFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader =
                    WifiNetworkPasswordFragmentArgs::class.java.classLoader
            val __ssid : String?
            if (bundle.containsKey("ssid")) {
                __ssid = bundle.getString("ssid")
                if (__ssid == null) {
                    throw IllegalArgumentException("Argument \"ssid\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ssid\" is missing and does not have an android:defaultValue")
            }
            return WifiNetworkPasswordFragmentArgs(__ssid)
        }
    }
}
