/*
 * Builds the same kind of deferred send-command log line as SendCommandLogMessage, with the
 * command's tag added after the command itself.
 */
package com.zalnorel.cbygekit.services.devices.telink

import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.command.DeviceCommand

internal class SendCommandTagLogMessage(
    private val instanceId: String,
    private val command: DeviceCommand<*, *>,
    private val destination: MeshAddress,
    private val manager: TelinkDeviceBleManager
) : () -> String {

    override fun invoke(): String {
        // The tag is read from the command each time the message is built.
        val tag: String = command.tag
        return "Sending command #$instanceId $command tag:$tag to $destination @ ${manager.mac} / ${manager.deviceType}..."
    }
}
