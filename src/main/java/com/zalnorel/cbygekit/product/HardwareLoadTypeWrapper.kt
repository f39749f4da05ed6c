/*
 * Wraps one HardwareLoadType so it can be serialized as device-specific properties.
 */
package com.zalnorel.cbygekit.product

import com.zalnorel.cbygekit.services.devices.model.DeviceSpecificProperties
import kotlinx.serialization.Serializable

@Serializable
internal data class HardwareLoadTypeWrapper(val loadType: HardwareLoadType): DeviceSpecificProperties
