/*
 * Logs the start and runs performFirmwareUpdatesCheck for the location with false as its second
 * argument.
 */
package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.services.locations.LocationId

internal suspend fun FirmwareServiceDefault.backgroundFirmwareUpdatesCheck(locationId: LocationId) {
    FirmwareServiceDefault.log.i("Starting background firmware updates check @ $locationId...")

    performFirmwareUpdatesCheck(locationId, false)
}
