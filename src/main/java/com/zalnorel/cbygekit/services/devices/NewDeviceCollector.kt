/*
 * Converts commissioning-status updates into a Boolean saying whether the device behind a
 * DeviceManager is new.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.devices.model.CommissioningStatus
import com.zalnorel.cbygekit.services.devices.model.DeviceId

import kotlinx.coroutines.flow.FlowCollector

internal class NewDeviceCollector(
    private val collector: FlowCollector<Boolean>,
    private val service: DeviceServiceDefault,
    private val deviceManager: DeviceManager
) : FlowCollector<CommissioningStatus> {

    override suspend fun emit(value: CommissioningStatus) {
        // A device is new when it is uncommissioned, was reset, or is not stored yet
        val isNew = when (value) {
            CommissioningStatus.UNCOMMISSIONED, CommissioningStatus.DEVICE_WAS_RESET -> true
            else -> service.deviceRepository.get(DeviceId.main(deviceManager.deviceMac)) == null
        }
        collector.emit(isNew)
    }

}
