/*
 * Logs every hub firmware update status that a flow emits, then logs completion once the flow
 * ends.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.services.devices.model.notification.HubFirmwareUpdateStatusNotification
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

private fun CoreDebugDevicesFragment.observeHubFirmwareUpdateStatus(resultFlow: Flow<HubFirmwareUpdateStatusNotification>) {
    // Runs in GlobalScope, so collection is not bound to the fragment.
    resultFlow
        .onEach {
            logHubFirmwareUpdateStatus(it)
        }
        .onCompletion {
            // onCompletion fires on normal end, failure or cancellation.
            logFirmwareUpdateCompletion()
        }
        .launchIn(GlobalScope)
}
