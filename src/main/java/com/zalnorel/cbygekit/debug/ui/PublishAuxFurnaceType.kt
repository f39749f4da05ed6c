/*
 * Wraps a furnace type in an AuxFurnaceTypeSetDataPoint and publishes it through the given
 * manager.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.foundation.model.FurnaceType
import com.zalnorel.cbygekit.services.devices.DeviceDataPointManager
import com.zalnorel.cbygekit.services.devices.datapoint.AuxFurnaceTypeSetDataPoint

suspend fun publishAuxFurnaceType(
    dataPointManager: DeviceDataPointManager,
    type: FurnaceType
) {
    // Errors from publish are not caught here, so they reach the caller.
    dataPointManager.publish(AuxFurnaceTypeSetDataPoint(type))
}
