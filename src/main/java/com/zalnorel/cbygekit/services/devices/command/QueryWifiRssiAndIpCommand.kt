/*
 * Queries a device's Wi-Fi signal strength and IP address in one of two ways. It can write
 * directly over Telink, or it can go through a hub, sending the same Telink command inside an
 * Xlink pass-through frame. Both paths use QUERYDEVICEWIFIRSSI and expect a
 * WifiRssiAndIpNotification within five seconds. Allowed connections are the shared Wi-Fi-capable
 * set from DeviceCommand.
 */
package com.zalnorel.cbygekit.services.devices.command

import android.util.Log
import com.zalnorel.cbygekit.foundation.commands.Telink
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.model.notification.WifiRssiAndIpNotification
import com.zalnorel.cbygekit.services.devices.telink.TelinkCommandDelegate
import com.zalnorel.cbygekit.services.devices.xlink.XlinkCommandDelegate
import com.zalnorel.cbygekit.services.devices.xlink.legacy.Frame
import com.zalnorel.cbygekit.services.devices.xlink.legacy.HubCommandCode
import com.zalnorel.cbygekit.services.devices.xlink.legacy.packet.PrePacked
import com.zalnorel.cbygekit.util.DataBytes
import java.util.EnumSet

class QueryWifiRssiAndIpCommand : StatusNotificationQueryCommand<WifiRssiAndIpNotification>(WifiRssiAndIpNotification::class) {
    override val supportsDeviceElements: Boolean = false

    override val supportedConnectionTypes: EnumSet<ConnectionType> = DeviceCommand.SUPPORTED_CONNECTION_TYPES_WITH_WIFI

    override suspend fun TelinkCommandDelegate.sendTelinkRequest(destination: MeshAddress) {
        writeCommand(Telink.COMMANDS.QUERYDEVICEWIFIRSSI, null, destination)
    }

    override suspend fun XlinkCommandDelegate.sendXlinkRequest(destination: MeshAddress, messageId: Int) {
        // The Telink command is wrapped in a pass-through frame for the hub
        val telinkCommand = Telink.generateCommandBytes(
            destination.address,
            Telink.COMMANDS.QUERYDEVICEWIFIRSSI,
            0,
            null
        ).asByteArray()

        Log.e("AAA", "Telink command: ${DataBytes(telinkCommand)}")

        // The hub frame carries the Telink bytes unchanged as a PrePacked payload under
        // DEVICE_PASS_THROUGH_8E. It is tagged with messageId as a request, and pack() serializes
        // it for postCommand.
        val command = Frame(
            messageId, Frame.Direction.REQ,
            HubCommandCode.DEVICE_PASS_THROUGH_8E,
            PrePacked(telinkCommand)
        ).pack()

        Log.e("AAA", "Command bytes: ${DataBytes(telinkCommand)}")

        postCommand(command)
    }

    override fun duplicate(): QueryWifiRssiAndIpCommand = QueryWifiRssiAndIpCommand()

    override val defaultResponseTimeoutMillis get() = 5000L
}
