/*
 * Copies the WiFi component with the SSID from a SetWifi command as the first copy argument.
 */
package com.selrono.oneapp.data.devices

import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.Component

internal class SetWifiSsid(private val command: Command) : (Component.WiFi) -> Component.WiFi {
    override fun invoke(update: Component.WiFi): Component.WiFi {
        return update.copy((command as Command.SetWifi).ssid)
    }
}
