/*
 * Switches a collector over to the service's connected-devices flow for the given managers, using
 * the connection type and commissioned-only flag fixed at construction. Its function type matches
 * a transform that takes an untyped value.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.model.DeviceRecord

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class ConnectedDevicesFlatMapLatest(
    private val deviceService: DeviceServiceDefault,
    private val connectionType: ConnectionType,
    private val commissionedOnly: Boolean
) : suspend FlowCollector<List<DeviceRecord>>.(Any?) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<List<DeviceRecord>>, managers: Any?) {
        collector.emitAll(
            deviceService.getConnectedDevicesFlow(
                managers = managers as Collection<DeviceManager>,
                connectionType = connectionType,
                commissionedOnly = commissionedOnly
            )
        )
    }
}
