/*
 * Turns a list of device managers into a flow of record sets. Each record follows its manager's
 * new-device flag, and the sets are re-emitted into the caller's collector.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.devices.model.DeviceRecord

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest

internal class ConnectedDeviceRecordsFlatMapLatest(
    private val deviceService: DeviceServiceDefault
) {

    suspend operator fun invoke(collector: FlowCollector<Set<DeviceRecord>>, managers: List<DeviceManager>) {
        // Each manager becomes a flow of one record that is always marked connected and has no
        // mesh address.
        val records = managers
            .map { manager ->
                deviceService.getIsNewDeviceFlow(manager)
                    .mapLatest { isNew ->
                        DeviceRecord(
                            mac = manager.deviceMac,
                            meshAddress = null,
                            deviceType = manager.deviceType,
                            isNewDevice = isNew,
                            isConnected = true
                        )
                    }
            }
            .let {
                // flowOf emits exactly one empty set and then completes, so a caller with no
                // managers still gets a value.
                if (it.isEmpty()) {
                    flowOf(setOf<DeviceRecord>())
                } else {
                    // Once every manager flow has produced a record, combine emits a set of the
                    // latest records, and emits again on each later change.
                    combine(*it.toTypedArray()) { pairs ->
                        pairs.toSet()
                    }
                }
            }

        // emitAll suspends until the chosen flow completes.
        collector.emitAll(records)
    }
}
