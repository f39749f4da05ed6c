/*
 * Requests a device's Wi-Fi connection state together with its key information by writing
 * QUERYWIFISTATUS with no payload. The reply is a WifiConnectionAndKeysStatusNotification, the
 * same type QueryWifiStatusRouterAndKeysCommand awaits, and the default wait is two seconds.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.foundation.commands.Telink
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.notification.WifiConnectionAndKeysStatusNotification
import com.zalnorel.cbygekit.services.devices.telink.TelinkCommandDelegate

class QueryWifiStatusAndKeysCommand : StatusNotificationQueryCommand<WifiConnectionAndKeysStatusNotification>(WifiConnectionAndKeysStatusNotification::class) {
    override val supportsDeviceElements: Boolean = false

    override suspend fun TelinkCommandDelegate.sendTelinkRequest(destination: MeshAddress) {
        writeCommand(Telink.COMMANDS.QUERYWIFISTATUS, null, destination)
    }

    override fun duplicate(): QueryWifiStatusAndKeysCommand  = QueryWifiStatusAndKeysCommand()

    override val defaultResponseTimeoutMillis get() = 2000L
}
