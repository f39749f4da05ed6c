package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.foundation.model.MacAddress
import com.zalnorel.cbygekit.services.firmware.model.FirmwareUpdateProgress
import com.zalnorel.cbygekit.services.firmware.model.FirmwareUpdateState
import kotlinx.coroutines.flow.FlowCollector

internal class DeviceProgressEmitter(val deviceMacs: Collection<MacAddress>) {
    /**
     * Emits the progress of every device and returns true while fewer devices
     * than expected have reached an update result.
     */
    suspend operator fun invoke(
        state: Map<MacAddress, FirmwareUpdateState>,
        collector: FlowCollector<Map<MacAddress, FirmwareUpdateProgress?>>,
    ): Boolean {
        val progress = state.mapValues { FirmwareUpdateProgress(it.value) }
        collector.emit(progress)

        // Only UpdateResult states count as finished. With three expected devices and two results
        // this returns true, and with three results false.
        val updateResultStates = state.values.filterIsInstance<FirmwareUpdateState.UpdateResult>()
        return updateResultStates.count() < deviceMacs.count()
    }
}
