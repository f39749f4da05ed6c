/*
 * Asks a device over the Telink path for its mesh address by writing QUERYMESHADDRESS with no
 * parameters to the destination, with MeshAddressNotification as the reply type passed to the
 * base.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.foundation.commands.Telink
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.notification.MeshAddressNotification
import com.zalnorel.cbygekit.services.devices.telink.TelinkCommandDelegate

class QueryMeshAddressCommand : StatusNotificationQueryCommand<MeshAddressNotification>(MeshAddressNotification::class) {

    override val supportsDeviceElements = false

    override suspend fun TelinkCommandDelegate.sendTelinkRequest(
        destination: MeshAddress) {
        writeCommand(Telink.COMMANDS.QUERYMESHADDRESS, null, destination)
    }

    override fun duplicate(): QueryMeshAddressCommand = QueryMeshAddressCommand()


    /**
     * Replies are given 5,000 ms by default.
     */
    override val defaultResponseTimeoutMillis = 5_000L
}
