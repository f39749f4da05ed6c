/*
 * Builds an XlinkDeviceManager for a device's main id and type, wiring in the service's xlink
 * providers and the given notification parser context. Each call creates a new manager and
 * launches a new collector on the service's coroutine scope. That collector forwards every status
 * notification from the manager's flow to the service under the fixed MAC, and it runs until the
 * flow completes or the service scope is cancelled.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.foundation.model.MacAddress
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.xlink.WifiDeviceHandle
import com.zalnorel.cbygekit.services.devices.xlink.XlinkDeviceManager
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class XlinkDeviceManagerFactory(
    private val mainDeviceId: DeviceId,
    private val deviceType: DeviceType,
    private val deviceService: DeviceServiceDefault,
    private val notificationParserContext: DeviceServiceDefault.BaseStatusNotificationParserContext,
    private val deviceMac: MacAddress,
) : () -> XlinkDeviceManager {
    /**
     * Collection is started inside also, so the manager is returned only after its collector has
     * been launched.
     */
    override fun invoke(): XlinkDeviceManager {
        return XlinkDeviceManager(
            deviceHandle = WifiDeviceHandle(
                deviceId = mainDeviceId,
            ),
            deviceType = deviceType,
            xDeviceProvider = deviceService.xDeviceProvider,
            xlinkAgentManager = deviceService.xlinkAgentManager,
            xlinkEventManager = deviceService.xlinkEventManager,
            notificationParserContext = notificationParserContext,
        ).also { proxyController ->
            proxyController
                .statusNotificationFlow
                .onEach(StatusNotificationForwarder(deviceService, deviceMac))
                .launchIn(deviceService.coroutineScope)
        }
    }
}
