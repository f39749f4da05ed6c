/*
 * Builds navigation directions from the Wi-Fi selection screen to a password screen, a connecting
 * screen and an add-network screen. The companion factories return private data classes typed as
 * NavDirections. Each class supplies its action id and, whenever arguments is read, copies its
 * fields into a new Bundle under the "ssid" and "password" keys.
 */
package com.selrono.oneapp.wifi.select

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selrono.oneapp.R

class SelectWifiNetworkFragmentDirections private constructor() {
    private data class ActionWifiToPassword(val ssid: String) : NavDirections {
        override val actionId: Int get() {
            return R.id.action_wifi_to_password
        }

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("ssid", this.ssid)
            return result
        }
    }

    private data class ActionWifiToConnecting(
        val ssid: String,
        val password: String?
    ) : NavDirections {
        override val actionId: Int get() {
            return R.id.action_wifi_to_connecting
        }

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("ssid", this.ssid)
            // A null password is stored as a null value under the key, so the key is present in
            // both cases.
            result.putString("password", this.password)
            return result
        }
    }

    companion object {
        fun actionWifiToPassword(ssid: String): NavDirections = ActionWifiToPassword(ssid)

        fun actionWifiToConnecting(ssid: String, password: String?): NavDirections =
            ActionWifiToConnecting(ssid, password)

        /**
         * This action takes no arguments, so the library's action-only directions are enough.
         */
        fun actionWifiToAddNewNetwork(): NavDirections = ActionOnlyNavDirections(R.id.action_wifi_to_add_new_network)
    }
}
