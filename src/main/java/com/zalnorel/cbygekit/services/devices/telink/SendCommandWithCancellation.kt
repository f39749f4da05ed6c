/*
 * Sends a device command to a mesh address through a Telink delegate; if the coroutine is
 * cancelled, the command is told before the cancellation continues upward.
 */
package com.zalnorel.cbygekit.services.devices.telink

import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.command.DeviceCommand
import java.util.concurrent.CancellationException
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

internal suspend fun sendCommandWithCancellation(
    command: DeviceCommand<*, *>,
    delegate: TelinkDeviceBleManager.CommandDelegate,
    destination: MeshAddress
) {
    try {
        // The command expects a Telink delegate.
        delegate as TelinkCommandDelegate
        with(command) { delegate.executeTelinkCommand(destination) }
    } catch (ce: CancellationException) {
        // Run this with non-cancellable context.
        withContext(NonCancellable) {
            // NonCancellable lets onCancellation suspend even though the calling coroutine is
            // already cancelled.
            command.onCancellation(ce)
        }

        // Rethrowing keeps the cancellation propagating, so callers see the send as cancelled.
        throw ce
    }
}
