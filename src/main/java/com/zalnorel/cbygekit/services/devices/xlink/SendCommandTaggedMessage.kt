/*
 * Builds the same send announcement as SendCommandStartMessage but also includes the command's
 * tag. As a () -> String, it builds the text, and reads the tag, only when invoked.
 */
package com.zalnorel.cbygekit.services.devices.xlink

import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.command.DeviceCommand

/**
 * Corresponds to [XlinkDeviceManager.sendCommand].
 */
private class SendCommandTaggedMessage(
    private val instanceId: String,
    private val command: DeviceCommand<*, *>,
    private val destination: MeshAddress,
    private val manager: XlinkDeviceManager
) : () -> String {

    override fun invoke(): String {
        return "Sending command #$instanceId $command tag:${command.tag} to $destination @ ${manager.deviceHandle} / ${manager.deviceType}..."
    }
}
