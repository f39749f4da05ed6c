/*
 * Read-only extension properties pull typed components out of a scene action through its key
 * lookup, turning a missing component into null or a fixed fallback value.
 */
package com.zalnorel.cbygekit.services.scenes

import com.zalnorel.cbygekit.foundation.model.PowerState
import com.zalnorel.cbygekit.product.FanSpeed

val SceneActionModel.isPoweredOn get() = get(SceneDeviceStateComponent.PowerStateComponent.Key)?.powerState == PowerState.ON
val SceneActionModel.powerState get() = get(SceneDeviceStateComponent.PowerStateComponent.Key)?.powerState
/**
 * Yields 0 whenever the power component is missing or not ON, even if brightness is stored; a
 * powered-on action with no brightness also yields 0.
 */
val SceneActionModel.brightnessOrDefault get() = if (isPoweredOn) get(SceneDeviceStateComponent.BrightnessComponent.Key)?.brightness ?: 0 else 0
val SceneActionModel.color get() = get(SceneDeviceStateComponent.ColorComponent.Key)?.color
val SceneActionModel.fanSpeedOrDefault get() = get(SceneDeviceStateComponent.FanSpeedComponent.Key)?.fanSpeed ?: FanSpeed.SPEED_25
