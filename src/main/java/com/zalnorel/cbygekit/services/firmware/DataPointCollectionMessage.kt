package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.DeviceModel

/** Builds the log message listing the MACs of the devices queried via data points. */
internal class DataPointCollectionMessage(
    private val devices: Map<DeviceId, DeviceModel>
) : () -> String {
    /**
     * Only device MACs are listed, so the map keys alone are read.
     */
    override fun invoke(): String =
        "Collecting firmware info via data points for devices: ${
            devices.keys.map { it.mac }
        }..."
}
