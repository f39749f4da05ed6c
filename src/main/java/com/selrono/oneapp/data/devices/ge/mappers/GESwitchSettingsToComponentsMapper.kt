/*
 * Turns switch settings into a WiFi disconnect indicator and a light ring indicator; only the LED
 * mode goes through the injected mapper, while brightness and the color code are copied as they
 * are.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.product.SwitchSettings
import com.selrono.oneapp.domain.devices.model.Component
import javax.inject.Inject

class GESwitchSettingsToComponentsMapper @Inject constructor(
    private val lightRingModeMapper: GELEDIndicatorModeToLightRingIndicatorModeMapper
) : GEDeviceStatePartToComponentsMapper<SwitchSettings> {

    override suspend fun map(part: SwitchSettings) = mutableListOf<Component>(
        Component.WiFiDisconnectIndicator(part.wifiIndicatorEnable)
    ).apply {
        // Appending after the WiFi indicator keeps the light ring indicator second in the list.
        add(Component.LightRingIndicator(
            lightRingModeMapper.map(part.ledIndicatorMode),
            part.ledIndicatorBrightness,
            part.ledIndicatorColor.code
        ))
    }
}
