/*
 * Builds a send-command log line as a function object, so the message text is only assembled when
 * something invokes it, reading the manager's MAC and device type at that moment.
 */
package com.zalnorel.cbygekit.services.devices.telink

import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.command.DeviceCommand

internal class SendCommandLogMessage(
    private val instanceId: String,
    private val command: DeviceCommand<*, *>,
    private val destination: MeshAddress,
    private val manager: TelinkDeviceBleManager
) : () -> String {

    override fun invoke(): String {
        return "Sending command #$instanceId $command to $destination @ ${manager.mac} / ${manager.deviceType}..."
    }
}
