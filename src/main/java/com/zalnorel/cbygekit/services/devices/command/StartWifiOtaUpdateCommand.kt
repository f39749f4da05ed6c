/*
 * Sends the Telink start-Wi-Fi-OTA command to one mesh address, then treats OTA status
 * notifications as a stream of replies until one is judged terminal. The overridden settings allow
 * several responses and give a per-notification timeout alongside a longer overall default.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.foundation.commands.Telink
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.notification.OtaUpdateStatus
import com.zalnorel.cbygekit.services.devices.model.notification.OtaUpdateStatusNotification
import com.zalnorel.cbygekit.services.devices.telink.TelinkCommandDelegate

class StartWifiOtaUpdateCommand :
    StatusNotificationQueryCommand<OtaUpdateStatusNotification>(OtaUpdateStatusNotification::class) {
    override val supportsDeviceElements: Boolean = false

    override val allowMultipleResponse: Boolean = true

    /**
     * Gaps between notifications may reach 15,000 ms, while the whole update gets 300,000 ms.
     */
    override val eachNotificationTimeoutMillis: Long = 15000L

    override val defaultResponseTimeoutMillis: Long
        get() = 300000L

    override suspend fun TelinkCommandDelegate.sendTelinkRequest(destination: MeshAddress) {
        writeCommand(Telink.COMMANDS.STARTWIFIOTA, null, destination)
    }

    /**
     * AutoUpdate and Failed end the wait at once. Checking and Downloading never end it. Upgrading
     * ends only at progress 100, so 99 keeps waiting.
     */
    override suspend fun isTerminalNotification(notification: OtaUpdateStatusNotification): Boolean =
        when (val status = notification.status) {
            is OtaUpdateStatus.AutoUpdate -> true
            is OtaUpdateStatus.Checking -> false
            is OtaUpdateStatus.Downloading -> false
            is OtaUpdateStatus.Upgrading -> status.progress == 100
            is OtaUpdateStatus.Failed -> true
        }

    /**
     * The class holds no per-instance state, so a new instance serves as the copy.
     */
    override fun duplicate(): StartWifiOtaUpdateCommand = StartWifiOtaUpdateCommand()
}
