/*
 * Builds the kit's scene device state from a domain SceneDeviceState by converting each domain
 * component into a kit component and keying the results by their own key. Brightness and fan speed
 * are not copied as they stand: both look up the Power component in the same state and are zeroed
 * when power is off or absent. Color and color temperature both become a ColorComponent through
 * the injected color mapper. The device id must pass requireGE before it is converted.
 */
package com.selrono.oneapp.data.scenes.ge

import com.zalnorel.cbygekit.foundation.model.PowerState
import com.zalnorel.cbygekit.product.FanSpeed
import com.zalnorel.cbygekit.services.scenes.SceneDeviceStateComponent
import com.zalnorel.cbygekit.services.scenes.SceneService
import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.data.colors.ge.ColorToGEColorMapper
import com.selrono.oneapp.data.devices.ge.mappers.FanSpeedToGEFanSpeedMapper
import com.selrono.oneapp.data.devices.ge.requireGE
import com.selrono.oneapp.data.extensions.toGEType
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.scenes.SceneDeviceState
import javax.inject.Inject

class SceneDeviceStateToGESceneDeviceStateMapper @Inject constructor(
    private val fanSpeedMapper: FanSpeedToGEFanSpeedMapper,
    private val colorMapper: ColorToGEColorMapper
): Mapper<SceneDeviceState, SceneService.SceneDeviceState> {

    override suspend fun map(from: SceneDeviceState): SceneService.SceneDeviceState {
        // Component kinds with no branch below return null, so mapNotNull drops them rather than
        // failing.
        val components = from.components.mapNotNull { (_, component) ->
            when (component) {
                is Component.Power -> SceneDeviceStateComponent.PowerStateComponent(PowerState.from(component.isOn))
                is Component.Brightness -> {
                    // While power is on, brightness is kept at least MIN_SUPPORTED_BRIGHTNESS; otherwise it is 0
                    val powerComponent = from.get(Component.Power.Key) as? Component.Power
                    // With power on, brightness 2 becomes 5 and 40 stays 40. With power off, or
                    // with no Power component at all, the result is 0 whatever the stored value.
                    val brightness = if (powerComponent?.isOn == true) component.brightness.coerceAtLeast(MIN_SUPPORTED_BRIGHTNESS) else 0
                    SceneDeviceStateComponent.BrightnessComponent(brightness)
                }
                is Component.Color -> SceneDeviceStateComponent.ColorComponent(colorMapper.map(component.color))
                is Component.ColorTemperature -> SceneDeviceStateComponent.ColorComponent(colorMapper.map(component.cct))
                is Component.FanSpeed -> {
                    // Fan speed is only kept while power is on
                    val powerComponent = from.get(Component.Power.Key) as? Component.Power
                    // A missing Power component counts as off here too, so the fan is sent as
                    // SPEED_0.
                    val geFanSpeed = if (powerComponent?.isOn == true) {
                        fanSpeedMapper.map(component.speed)
                    } else {
                        FanSpeed.SPEED_0
                    }
                    SceneDeviceStateComponent.FanSpeedComponent(geFanSpeed)
                }
                else -> null
            }
        }

        // Under associateBy, when two converted components share a key the later one overwrites
        // the earlier.
        return SceneService.SceneDeviceState(
            deviceId = from.deviceId.requireGE().toGEType(),
            states = components.associateBy { it.key }
        )
    }

    companion object {
        /**
         * This is the lowest brightness sent for a powered-on device.
         */
        const val MIN_SUPPORTED_BRIGHTNESS = 5
    }
}
