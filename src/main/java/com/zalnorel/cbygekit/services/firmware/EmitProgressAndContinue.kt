package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.services.firmware.model.FirmwareUpdateProgress
import com.zalnorel.cbygekit.services.firmware.model.FirmwareUpdateState

import kotlinx.coroutines.flow.FlowCollector

/**
 * Constructs [FirmwareUpdateProgress] from [state], send into [collector] and returns whether progress
 * observation should continue or not (whether [state] represents the final step of update process
 * or progress on underlying update steps wrapped by [FirmwareUpdateState]).
 */
private suspend fun emitProgressAndContinue(
    collector: FlowCollector<FirmwareUpdateProgress>,
    state: FirmwareUpdateState
): Boolean {
    val value = FirmwareUpdateProgress(state)
    collector.emit(value)
    // The terminal UpdateResult is emitted before false is returned, so collectors always see the
    // result before observation stops.
    return state !is FirmwareUpdateState.UpdateResult
}
