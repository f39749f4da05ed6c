/*
 * Runs a device command toward a mesh destination by calling executeXlinkCommand, with the command
 * as receiver, on a CommandDelegate built for instanceId.
 */
package com.zalnorel.cbygekit.services.devices.xlink

import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.command.DeviceCommand

internal suspend inline fun XlinkDeviceManager.runSendCommand(
    instanceId: String,
    command: DeviceCommand<*, *>,
    destination: MeshAddress
) {
    with(command) { CommandDelegate(instanceId).executeXlinkCommand(destination) }
}
