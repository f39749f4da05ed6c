package com.selrono.oneapp.home.scenes

import com.selrono.oneapp.domain.devices.model.FanSpeed
import com.selrono.oneapp.home.devicecontrol.DeviceControlFilter

/** Remembers the last fan speed set for the given filter. **/
internal class LastOnFanSpeedUpdate(val filter: DeviceControlFilter, val speed: FanSpeed) : (SceneEditViewState) -> SceneEditViewState {
  /**
   * toMutableMap copies, leaving the previous state untouched; a repeated filter replaces its
   * speed.
   */
  override fun invoke(previous: SceneEditViewState) = previous.copy(lastOnFanSpeedPercentage = previous.lastOnFanSpeedPercentage.toMutableMap().apply {
    put(filter, speed)
  })
}
