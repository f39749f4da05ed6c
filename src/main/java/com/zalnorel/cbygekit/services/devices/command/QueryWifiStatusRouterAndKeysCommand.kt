/*
 * Sends QUERYWIFISTATUSROUTER over Telink and waits up to five seconds for a
 * WifiConnectionAndKeysStatusNotification. It shares that reply type with
 * QueryWifiStatusAndKeysCommand but differs in its opcode and in a longer default timeout (5000 ms
 * against 2000 ms).
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.foundation.commands.Telink
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.notification.WifiConnectionAndKeysStatusNotification
import com.zalnorel.cbygekit.services.devices.telink.TelinkCommandDelegate

class QueryWifiStatusRouterAndKeysCommand : StatusNotificationQueryCommand<WifiConnectionAndKeysStatusNotification>(WifiConnectionAndKeysStatusNotification::class) {
    override val supportsDeviceElements: Boolean  = false

    override suspend fun TelinkCommandDelegate.sendTelinkRequest(destination: MeshAddress) {
        writeCommand(Telink.COMMANDS.QUERYWIFISTATUSROUTER, null, destination)
    }


    override fun duplicate(): QueryWifiStatusRouterAndKeysCommand  = QueryWifiStatusRouterAndKeysCommand()

    override val defaultResponseTimeoutMillis get() = 5000L
}
