/*
 * Carries the network ssid and an optional password between navigation destinations as a Bundle.
 * toBundle writes both keys, and fromBundle reads them back, throwing IllegalArgumentException
 * when either key is absent or when ssid holds null. The password value may be null, but its key
 * must still be present.
 */
package com.selrono.oneapp.wifi.connect

import android.os.Bundle
import androidx.navigation.NavArgs

data class WifiNetworkConnectingFragmentArgs(
    val ssid: String,
    val password: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("ssid", this.ssid)
        // A null password is still stored under its key, so a bundle built here always passes the
        // password containsKey check in fromBundle.
        bundle.putString("password", this.password)
        return bundle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WifiNetworkConnectingFragmentArgs {
            bundle.classLoader = WifiNetworkConnectingFragmentArgs::class.java.classLoader
            val __ssid : String?
            if (bundle.containsKey("ssid")) {
                __ssid = bundle.getString("ssid")
                if (__ssid == null) {
                    throw IllegalArgumentException("Argument \"ssid\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ssid\" is missing and does not have an android:defaultValue")
            }
            val __password : String?
            if (bundle.containsKey("password")) {
                // A present key holding null is accepted, so a null password survives the round
                // trip.
                __password = bundle.getString("password")
            } else {
                throw IllegalArgumentException("Required argument \"password\" is missing and does not have an android:defaultValue")
            }
            return WifiNetworkConnectingFragmentArgs(__ssid, __password)
        }
    }
}
