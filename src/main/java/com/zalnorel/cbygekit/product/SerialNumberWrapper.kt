/*
 * A serializable holder for a single serial number string, usable as DeviceSpecificProperties.
 */
package com.zalnorel.cbygekit.product

import com.zalnorel.cbygekit.services.devices.model.DeviceSpecificProperties
import kotlinx.serialization.Serializable

@Serializable
data class SerialNumberWrapper(
        val seralNumber: String
) : DeviceSpecificProperties
