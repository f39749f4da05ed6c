/*
 * Asks a device over BLE for the Wi-Fi networks it can see. It sends the GETWIFI Telink command
 * with no payload and waits for a WifiListNotification.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.foundation.commands.Telink
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.model.notification.WifiListNotification
import com.zalnorel.cbygekit.services.devices.telink.TelinkCommandDelegate
import java.util.EnumSet

class QueryWifiListCommand : StatusNotificationQueryCommand<WifiListNotification>(WifiListNotification::class) {
    init {
        // Set in init, so every instance starts with five retries, including those made by
        // duplicate().
        retryCount =  5
    }

    override val supportsDeviceElements: Boolean = false

    override val supportedConnectionTypes: EnumSet<ConnectionType> = EnumSet.of(ConnectionType.BLE)

    override suspend fun TelinkCommandDelegate.sendTelinkRequest(destination: MeshAddress) {
        writeCommand(Telink.COMMANDS.GETWIFI, null,  destination)
    }

    override fun duplicate(): QueryWifiListCommand = QueryWifiListCommand()

    /**
     * At 25 seconds, this is the longest fixed default among these query commands.
     */
    override val defaultResponseTimeoutMillis get() = 25000L
}
