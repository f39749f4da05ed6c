/*
 * Sends WiFi credentials to a device by splitting the SSID and key into chunks and writing each
 * chunk as an UPDATEWIFI Telink command. The reply is typed as a
 * WifiConnectionAndKeysStatusNotification, and the response timeout is 30 seconds.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.foundation.Utilities
import com.zalnorel.cbygekit.foundation.commands.Telink
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.model.notification.WifiConnectionAndKeysStatusNotification
import com.zalnorel.cbygekit.services.devices.telink.TelinkCommandDelegate
import java.util.EnumSet
import java.util.concurrent.TimeUnit

/**
 * Sends the WiFi credentials the device needs to connect to a WiFi network.
 * This command must be issued over BLE.
 */
data class SetWifiCommand(
        val ssid: String,
        val key: String,
        val deviceType: DeviceType
) : StatusNotificationQueryCommand<WifiConnectionAndKeysStatusNotification>(WifiConnectionAndKeysStatusNotification::class) {
    override val supportsDeviceElements: Boolean =
            false
    override val supportedConnectionTypes: Set<ConnectionType> = EnumSet.noneOf(ConnectionType::class.java).also { it.addAll(arrayOf(ConnectionType.BLE)) }

    override suspend fun TelinkCommandDelegate.sendTelinkRequest(destination: MeshAddress) {
        // Utilities does the chunking using the device type's value. Chunks are written in list
        // order, each write suspending before the next, and the first byte of each chunk is passed
        // as writeCommand's last argument.
        Utilities.wifiCredentialDataChunks(ssid, key, deviceType.value)
                .forEach { chunk ->
                    writeCommand(Telink.COMMANDS.UPDATEWIFI, chunk, destination, chunk[0].toInt())
                }
    }

    override fun duplicate(): SetWifiCommand {
        return this.copy()
    }

    override fun toString(): String {
        // Masks ssid and key so the credentials are never printed wherever the command is turned
        // into a string, unlike the generated data-class toString.
        return "SetWifiCommand(ssid=<hidden>, key=<hidden>, deviceType=$deviceType)"
    }

    override val defaultResponseTimeoutMillis get() = TimeUnit.SECONDS.toMillis(30)
}
