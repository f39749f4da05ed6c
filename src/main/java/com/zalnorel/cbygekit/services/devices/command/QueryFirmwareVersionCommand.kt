/*
 * Queries a device's firmware version with the Telink Wi-Fi firmware-version command and an empty
 * payload. It expects a FirmwareVersionNotification and uses a longer response timeout than the
 * base default.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.foundation.commands.Telink
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.notification.FirmwareVersionNotification
import com.zalnorel.cbygekit.services.devices.telink.TelinkCommandDelegate

class QueryFirmwareVersionCommand
    : StatusNotificationQueryCommand<FirmwareVersionNotification>(FirmwareVersionNotification::class) {
    override val supportsDeviceElements = false

    override suspend fun TelinkCommandDelegate.sendTelinkRequest(destination: MeshAddress) {
        writeCommand(Telink.COMMANDS.QUERYWIFIFIRMWAREVERSION, null, destination)
    }

    override fun duplicate() = QueryFirmwareVersionCommand()
    // Uses the companion constant, 8001 ms, instead of a literal, so other code can read the same
    // value.
    override val defaultResponseTimeoutMillis = RESPONSE_TIMEOUT_MILLIS

    companion object {
        const val RESPONSE_TIMEOUT_MILLIS = 8001L
    }
}
