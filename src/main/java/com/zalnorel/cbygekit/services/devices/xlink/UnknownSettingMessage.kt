/*
 * Builds, each time it is invoked, a text reporting a setting data point, by name, whose value was
 * null, followed by the device id and type.
 */
package com.zalnorel.cbygekit.services.devices.xlink

private class UnknownSettingMessage(
    private val dataPointName : String,
    private val manager: XlinkDeviceDataPointManager
) : () -> String {
    override fun invoke(): String {
        return "Unknown setting data point received: $dataPointName value is null @ ${manager.deviceId} / ${manager.xlinkDeviceManager.deviceType}"
    }
}
