/*
 * Carries the SSID argument to the password screen as a Bundle entry under the key "ssid", with
 * toBundle and fromBundle writing and reading that one key.
 */
package com.selrono.oneapp.commissioning.wifi.password

import android.os.Bundle
import androidx.navigation.NavArgs

data class CommissioningWifiNetworkPasswordFragmentArgs(
    val ssid: String,
) : NavArgs {
    /**
     * Writes the key fromBundle reads, so fromBundle(toBundle()) gives an equal instance.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putString("ssid", this@CommissioningWifiNetworkPasswordFragmentArgs.ssid)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommissioningWifiNetworkPasswordFragmentArgs {
            bundle.classLoader = CommissioningWifiNetworkPasswordFragmentArgs::class.java.classLoader
            return CommissioningWifiNetworkPasswordFragmentArgs(
                bundle.containsKey("ssid").let {
                    if (it) bundle.getString("ssid") ?:
                        throw IllegalArgumentException("Argument \"ssid\" is marked as non-null but was passed a null value.")
                    else throw IllegalArgumentException("Required argument \"ssid\" is missing and does not have an android:defaultValue")
                }
            )
        }
    }
}
