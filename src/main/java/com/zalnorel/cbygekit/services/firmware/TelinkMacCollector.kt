/*
 * Builds a log message that lists the mac of each device id key in the map, in the map's iteration
 * order; an empty map gives empty brackets.
 */
package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.DeviceModel

private class TelinkMacCollector(
    private val devices: Map<DeviceId, DeviceModel>,
) {
    operator fun invoke(): String =
        "Collecting firmware info for telink devices: ${devices.map { it.key.mac }}..."
}
