/*
 * Splits a location's devices by whether their type supports data points and launches a separate
 * firmware query for each non-empty group without waiting for either. The two groups are disjoint
 * and together cover every device in the map.
 */
package com.zalnorel.cbygekit.services.firmware

import androidx.collection.ArrayMap
import com.zalnorel.cbygekit.product.supportsDataPoints
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.locations.LocationId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.queryLatestRemoteFirmwareUpdates(
    deviceMap: ArrayMap<DeviceId, DeviceModel>,
    fsd: FirmwareServiceDefault,
    locationId: LocationId
) {
    if (deviceMap.isEmpty()) {
        FirmwareServiceDefault.log.v("Nothing to check")
        return
    }

    val deviceDataPointMap = deviceMap.filter { it.value.type.supportsDataPoints }
    // Subtracting the data-point keys leaves the devices without data-point support; for example,
    // three devices with one supporting leaves two here.
    val remoteFirmwareMap = deviceMap - deviceDataPointMap.keys

    if (remoteFirmwareMap.isNotEmpty()) {
        launch {
            fsd.queryTelinkDeviceFirmwareInfo(locationId, remoteFirmwareMap)
        }
    }

    if (deviceDataPointMap.isNotEmpty()) {
        launch {
            fsd.queryDeviceFirmwareInfoDataPoint(locationId, deviceDataPointMap)
        }
    }
}
