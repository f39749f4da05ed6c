/*
 * Builds a log line announcing a command send, naming the instance id, the command, the
 * destination mesh address, and the manager's device handle and type. The text is built only when
 * invoke is called.
 */
package com.zalnorel.cbygekit.services.devices.xlink

import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.command.DeviceCommand

/**
 * Corresponds to [XlinkDeviceManager.sendCommand].
 */
private class SendCommandStartMessage(
    private val instanceId: String,
    private val command: DeviceCommand<*, *>,
    private val destination: MeshAddress,
    private val manager: XlinkDeviceManager
) : () -> String {

    override fun invoke(): String {
        return "Sending command #$instanceId $command to $destination @ ${manager.deviceHandle} / ${manager.deviceType}..."
    }
}
