/*
 * For one device, streams whether any currently available connection type suits installation,
 * re-evaluating on every update of the device manager's connection types.
 */
package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

private class SuitableConnectionFlatMapper(
    private val service: FirmwareServiceDefault,
    private val deviceId: DeviceId,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Boolean>,
        isHub: Boolean,
    ) {
        val deviceManager = service.deviceService.getDeviceManager(deviceId.mac)
        val deviceType = deviceManager.deviceType
        collector.emitAll(
            deviceManager.observeAvailableConnectionTypes().map { availableConnections ->
                availableConnections.any { connectionType ->
                    (isHub || connectionType != ConnectionType.REMOTE) &&
                        deviceType.isInstallationConnectionType(connectionType)
                }
            },
        )
    }
}
