/*
 * Queries a mesh device's switch settings by writing the QUERYSWITCHSETTINGS Telink command with
 * no payload to the destination address. The reply arrives as a SwitchSettingsNotification, which
 * is awaited for up to five seconds by default.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.foundation.commands.Telink
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.notification.SwitchSettingsNotification
import com.zalnorel.cbygekit.services.devices.telink.TelinkCommandDelegate

class QuerySwitchSettingsCommand : StatusNotificationQueryCommand<SwitchSettingsNotification>(SwitchSettingsNotification::class) {
    override suspend fun TelinkCommandDelegate.sendTelinkRequest(destination: MeshAddress) {
        writeCommand(Telink.COMMANDS.QUERYSWITCHSETTINGS, null, destination)
    }

    override fun duplicate(): QuerySwitchSettingsCommand  = QuerySwitchSettingsCommand()

    override val defaultResponseTimeoutMillis get() = 5000L
}
