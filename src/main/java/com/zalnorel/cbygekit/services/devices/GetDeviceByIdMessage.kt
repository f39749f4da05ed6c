/*
 * Builds a text line naming a device id and its device model only when invoked; a null model
 * prints as null.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.DeviceModel

internal class GetDeviceByIdMessage(private val deviceId: DeviceId, private val deviceModel: DeviceModel?) : () -> String {

    override fun invoke() =
        "getDevice deviceId = $deviceId device = $deviceModel"
}
