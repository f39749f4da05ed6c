/*
 * Turns one SceneActionModel into the app's SceneDeviceState: the target device id is converted,
 * and each stored state component is translated into a domain Component. The result is a map keyed
 * by each component's own key. Fan speed goes through the injected GEFanSpeedToFanSpeedMapper,
 * which is why the translation helper is suspend.
 */
package com.selrono.oneapp.data.scenes.ge

import com.zalnorel.cbygekit.foundation.model.PowerState
import com.zalnorel.cbygekit.product.CCTColor
import com.zalnorel.cbygekit.product.RGBColor
import com.zalnorel.cbygekit.services.scenes.SceneActionModel
import com.zalnorel.cbygekit.services.scenes.SceneDeviceStateComponent
import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.data.devices.ge.mappers.GEFanSpeedToFanSpeedMapper
import com.selrono.oneapp.data.extensions.toAppType
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.scenes.SceneDeviceState

import javax.inject.Inject

class GESceneActionModelToDeviceStateMapper @Inject constructor(
    private val fanSpeedMapper: GEFanSpeedToFanSpeedMapper,
) : Mapper<SceneActionModel, SceneDeviceState> {

    override suspend fun map(from: SceneActionModel): SceneDeviceState {
        val deviceId = from.targetDeviceId.toAppType()

        // Only the second half of each state entry is used. associateBy keeps the last component
        // for a repeated key, so two brightness states end up as the later one.
        val deviceComponents = from.states.map { (_, component) ->
            component.toDeviceComponent()
        }.associateBy { it.key }

        return SceneDeviceState(deviceId, deviceComponents)
    }

    private suspend fun SceneDeviceStateComponent.toDeviceComponent(): Component {
        return when (this) {
            is SceneDeviceStateComponent.PowerStateComponent -> {
                // Only PowerState.ON gives true; every other power state becomes off.
                Component.Power(powerState == PowerState.ON)
            }
            is SceneDeviceStateComponent.BrightnessComponent -> {
                Component.Brightness(brightness)
            }
            is SceneDeviceStateComponent.ColorComponent -> {
                // Binding the color to a local lets each branch read r, g, b or percentage after
                // the type check; RGB becomes a Color component and CCT becomes a ColorTemperature
                // component.
                when (val color = this.color) {
                    is RGBColor -> {
                        val rgbColor =
                            com.selrono.oneapp.domain.colors.model.RGBColor(color.r, color.g, color.b)
                        Component.Color(rgbColor)
                    }
                    is CCTColor -> {
                        Component.ColorTemperature(com.selrono.oneapp.domain.colors.model.CCTColor(color.percentage))
                    }
                }
            }
            is SceneDeviceStateComponent.FanSpeedComponent -> {
                // The fan speed is converted by the injected mapper instead of being copied,
                // unlike brightness.
                Component.FanSpeed(fanSpeedMapper.map(fanSpeed))
            }
        }
    }
}
