/*
 * Asks a device for its Wi-Fi connection status by writing QUERYDEVICEWIFISTATUS over Telink with
 * no payload. It then waits for a WifiConnectionStatusNotification, for two seconds by default.
 * Both its opcode and its notification type differ from those of QueryWifiStatusAndKeysCommand.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.foundation.commands.Telink
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.notification.WifiConnectionStatusNotification
import com.zalnorel.cbygekit.services.devices.telink.TelinkCommandDelegate

class QueryWifiStatusCommand : StatusNotificationQueryCommand<WifiConnectionStatusNotification>(WifiConnectionStatusNotification::class) {
    override val supportsDeviceElements: Boolean = false

    override suspend fun TelinkCommandDelegate.sendTelinkRequest(destination: MeshAddress) {
        writeCommand(Telink.COMMANDS.QUERYDEVICEWIFISTATUS, null, destination)
    }

    override fun duplicate(): QueryWifiStatusCommand = QueryWifiStatusCommand()

    override val defaultResponseTimeoutMillis get() = 2000L
}
