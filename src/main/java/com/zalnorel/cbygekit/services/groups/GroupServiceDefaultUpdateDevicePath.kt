/*
 * A snapshot step that stores a device with a new path: invoke copies the held device with the
 * path replaced and inserts that copy into the given snapshot.
 */
package com.zalnorel.cbygekit.services.groups

import com.zalnorel.cbygekit.foundation.db.LocationSnapshot
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.devices.model.DevicePath

private class GroupServiceDefaultUpdateDevicePath(
    private val device: DeviceModel,
    private val path: DevicePath,
) : suspend (LocationSnapshot) -> Unit {
    override suspend fun invoke(snapshot: LocationSnapshot) {
        // copy leaves the held device unchanged; only the inserted record carries the new path.
        val deviceWithUpdatedPath = device.copy(path = path)

        snapshot.insertDevice(deviceWithUpdatedPath)
    }
}
