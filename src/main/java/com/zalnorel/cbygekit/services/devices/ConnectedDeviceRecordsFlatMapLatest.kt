package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.devices.model.DeviceRecord

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest

internal class ConnectedDeviceRecordsFlatMapLatest(
    private val deviceService: DeviceServiceDefault
) : suspend FlowCollector<List<DeviceRecord>>.(Any?) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<List<DeviceRecord>>, managers: Any?) {
        // Each manager becomes a flow of one record that is always marked connected and has no
        // install.
        val records = (managers as List<DeviceManager>)
            .map { manager ->
                deviceService.getIsNewDeviceFlow(manager)
                    .mapLatest { isNew ->
                        DeviceRecord(
                            deviceId = manager.deviceMac,
                            install = null,
                            deviceType = manager.deviceType,
                            isNew = isNew,
                            isConnected = true
                        )
                    }
            }
            .let {
                // combine over no flows would emit nothing, so an empty list is emitted explicitly
                // instead.
                if (it.isEmpty()) {
                    flowOf(listOf<DeviceRecord>())
                } else {
                    // Emits once every isNew flow has produced a value, with records in the same
                    // order as managers.
                    combine(*it.toTypedArray()) { pairs ->
                        pairs.toList()
                    }
                }
            }.let { ConnectedDeviceRecordsMappedFlow(it) }

        collector.emitAll(records)
    }
}
