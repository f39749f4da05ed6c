/*
 * Writes each list of available firmware updates for one location to the verbose log, tagged with
 * that location's id.
 */
package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.services.firmware.model.DeviceFirmwareUpdate
import com.zalnorel.cbygekit.services.locations.LocationId

private class AvailableFirmwareUpdatesLogger(
    private val locationId: LocationId,
) {
    /**
     * Only logs; the list is neither changed nor passed on.
     */
    suspend operator fun invoke(list: List<DeviceFirmwareUpdate>) {
        FirmwareServiceDefault.log.v("observeAvailableFirmwareUpdates($locationId): $list")
    }
}
