/*
 * Logs each firmware update state received from a flow at verbose level, together with the
 * description of the device this collector was built for. It writes through the shared logger of
 * CoreDebugDevicesFragment.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.foundation.LogLevel
import com.zalnorel.cbygekit.foundation.Logger
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.devices.model.description
import com.zalnorel.cbygekit.services.firmware.model.FirmwareUpdateState
import kotlinx.coroutines.flow.FlowCollector

class FirmwareStateCollector(private val device: DeviceModel) : FlowCollector<FirmwareUpdateState> {
    override suspend fun emit(value: FirmwareUpdateState) {
        val logger: Logger = CoreDebugDevicesFragment.log
        val level = LogLevel.VERBOSE
        val tag = logger.tag
        // The description is only built when verbose logging is enabled
        if (logger.isLoggable(tag, level)) {
            // No throwable is passed, and when formatMessage returns null the state is dropped
            // without logging.
            val message = logger.formatMessage("FW update: $value @ ${device.description()}", null)
            if (message != null) {
                logger.log(level, tag, message, null)
            }
        }
    }
}
