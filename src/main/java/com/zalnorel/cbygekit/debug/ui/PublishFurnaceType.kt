/*
 * Wraps a furnace type in a FurnaceTypeSetDataPoint and hands it to the supplied manager's publish
 * call.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.foundation.model.FurnaceType
import com.zalnorel.cbygekit.services.devices.DeviceDataPointManager
import com.zalnorel.cbygekit.services.devices.datapoint.FurnaceTypeSetDataPoint

suspend fun publishFurnaceType(
    dataPointManager: DeviceDataPointManager,
    type: FurnaceType
) {
    dataPointManager.publish(FurnaceTypeSetDataPoint(type))
}
