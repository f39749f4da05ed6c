/*
 * Builds the navigation action from the add-Wi-Fi screen to the connecting screen and carries ssid
 * and password as arguments.
 */
package com.selrono.oneapp.wifi.add

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selrono.oneapp.R

class AddWifiNetworkFragmentDirections private constructor() {
  private data class ActionAddWifiToConnecting(
    val ssid: String,
    val password: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_add_wifi_to_connecting
    override val arguments: Bundle
      get() {
        // A new Bundle is built on each read, using the keys "ssid" and "password". A null
        // password is stored as a null string entry.
        val result = Bundle()
        result.putString("ssid", this.ssid)
        result.putString("password", this.password)
        return result
      }
  }

  companion object {
    fun actionAddWifiToConnecting(ssid: String, password: String?): NavDirections =
        ActionAddWifiToConnecting(ssid, password)
  }
}
