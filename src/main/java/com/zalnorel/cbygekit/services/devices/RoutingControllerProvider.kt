/*
 * Supplies the routing controller for one holder's device on demand and looks it up through the
 * manager on each invocation.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.devices.controller.RoutingDeviceController
import com.zalnorel.cbygekit.services.devices.model.ConnectionType

internal class RoutingControllerProvider(
    private val impl: DeviceManagerImpl,
    private val holder: DeviceManagerImpl.ElementStateHolder
) : Function0<RoutingDeviceController> {
    override fun invoke(): RoutingDeviceController {
        // The cast throws ClassCastException when the returned controller is not a
        // RoutingDeviceController.
        return impl.getDeviceController(holder.deviceId, ConnectionType.ROUTING) as RoutingDeviceController
    }
}
