/*
 * Holds the result of parsing devices, with changes to known device models kept apart from changes
 * to unknown devices.
 */
package com.zalnorel.cbygekit.services.locations

import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.devices.model.UnknownDevice

internal data class ParseDevicesResult(
    val deviceChanges: List<Change<DeviceModel>>,
    val unknownDeviceChanges: List<Change<UnknownDevice>>
)
