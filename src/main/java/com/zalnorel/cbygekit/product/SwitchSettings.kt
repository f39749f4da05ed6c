/*
 * Mutable, serializable switch settings, usable both as device-specific properties and as a part
 * of device state.
 */
package com.zalnorel.cbygekit.product

import com.zalnorel.cbygekit.services.devices.DeviceStatePart
import com.zalnorel.cbygekit.services.devices.model.DeviceSpecificProperties
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization can decode input that omits any of them,
 * and the vars allow changes in place.
 */
@Serializable
public data class SwitchSettings(
    var autoOTAMode: Boolean = false,

    var wifiIndicatorEnable: Boolean = true,

    var fadeOnTime: Int = 0,

    var fadeOfftime: Int = 0,

    var brightnessOnLoadLight: Int = 0,

    /**
     * LED Indicator mode
     */
    var ledIndicatorMode: LEDIndicatorMode = LEDIndicatorMode.NORMAL,

    /**
     * LED Indicator color
     */
    var ledIndicatorColor: LEDIndicatorColor = LEDIndicatorColor.WHITE,

    /**
     * LED Indicator brightness
     */
    var ledIndicatorBrightness: Int = 5

) : DeviceSpecificProperties, DeviceStatePart
