/*
 * Builds, each time it is invoked, a text naming a setting data point that could not be mapped,
 * followed by the manager's device id and type.
 */
package com.zalnorel.cbygekit.services.devices.xlink

import com.zalnorel.cbygekit.services.devices.datapoint.ReadSettingDataPoint

private class CantMapSettingMessage(
    private val readDataPoint : ReadSettingDataPoint,
    private val manager: XlinkDeviceDataPointManager
) : () -> String {
    override fun invoke(): String {
        return "Can't map setting data point: $readDataPoint @ ${manager.deviceId} / ${manager.xlinkDeviceManager.deviceType}"
    }
}
