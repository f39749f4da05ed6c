/*
 * Logs an error-level message when the firmware version flow completes, ignoring both the
 * collector and any failure cause.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.services.devices.model.notification.FirmwareVersionNotification
import kotlinx.coroutines.flow.FlowCollector

internal class FirmwareVersionCompletionLogger {
    operator fun invoke(collector: FlowCollector<FirmwareVersionNotification>, e: Throwable?) {
        CoreDebugDevicesFragment.log.e("Firmware versions: completion")
    }
}
