/*
 * Asks a Telink device, or one of its elements, for its scene data. The expected notification type
 * passed to the base class is DeviceSceneNotification, and the request carries a fixed one-byte
 * payload.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.foundation.commands.Telink
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.notification.DeviceSceneNotification
import com.zalnorel.cbygekit.services.devices.telink.TelinkCommandDelegate

class QueryDeviceSceneCommand : StatusNotificationQueryCommand<DeviceSceneNotification>(DeviceSceneNotification::class) {

    override val supportsDeviceElements = true

    override suspend fun TelinkCommandDelegate.sendTelinkRequest(destination: MeshAddress) {

        // A single byte of -1, which is 0xFF unsigned, is sent unchanged to every destination.
        val payload = byteArrayOf( -1)

        writeCommand(Telink.COMMANDS.QUERYSCENE, payload, destination)

    }

    /**
     * Returns a new instance, because the command keeps no per-request data.
     */
    override fun duplicate() = QueryDeviceSceneCommand()

}
