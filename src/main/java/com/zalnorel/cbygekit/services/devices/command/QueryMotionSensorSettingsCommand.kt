/*
 * Queries a motion sensor's configuration over the Telink path by writing QUERYMOTIONSENSORCONFIG
 * with no parameters to the destination; MotionSensorSettingsNotification is the reply type passed
 * to the base command.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.foundation.commands.Telink
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.notification.MotionSensorSettingsNotification
import com.zalnorel.cbygekit.services.devices.telink.TelinkCommandDelegate

class QueryMotionSensorSettingsCommand  : StatusNotificationQueryCommand<MotionSensorSettingsNotification>(MotionSensorSettingsNotification::class) {

    override suspend fun TelinkCommandDelegate.sendTelinkRequest(
        destination: MeshAddress)
    {
        writeCommand(Telink.COMMANDS.QUERYMOTIONSENSORCONFIG, null, destination)
    }

    /**
     * Stateless, so a new instance serves as the duplicate.
     */
    override fun duplicate(): QueryMotionSensorSettingsCommand = QueryMotionSensorSettingsCommand()
}
