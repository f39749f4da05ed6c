/*
 * Polls a hub for firmware updates by sending the same query command three times, 22.5 seconds
 * apart.
 */
package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.services.devices.command.QueryHubFirmwareUpdatesCommand
import com.zalnorel.cbygekit.services.devices.command.ignoreResult
import com.zalnorel.cbygekit.services.devices.controller.HubDeviceController
import kotlinx.coroutines.delay

internal suspend fun pollHubFirmwareUpdates(hubController: HubDeviceController) {
    repeat(3) {
        // Waiting before each send means the first query goes out only after 22.5 seconds.
        delay(22500)

        hubController.sendCommand(
            QueryHubFirmwareUpdatesCommand(false).ignoreResult()
        )
    }
}
