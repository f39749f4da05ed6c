/*
 * Builds the navigation step from the password screen to the connecting screen. The companion
 * factory wraps an SSID and an optional password in a private NavDirections whose argument bundle
 * carries them under the keys "ssid" and "password".
 */
package com.selrono.oneapp.wifi.select

import android.os.Bundle

import androidx.navigation.NavDirections

import com.selrono.oneapp.R

class WifiNetworkPasswordFragmentDirections private constructor() {
    private data class ActionWifiPasswordToConnecting(
        val ssid: String,
        val password: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_wifi_password_to_connecting

        /**
         * Builds a new Bundle on each read; a null password is stored under its key as null.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("ssid", this.ssid)
            result.putString("password", this.password)
            return result
        }
    }

    companion object {
        fun actionWifiPasswordToConnecting(
            ssid: String,
            password: String?
        ): NavDirections = ActionWifiPasswordToConnecting(ssid, password)
    }
}
