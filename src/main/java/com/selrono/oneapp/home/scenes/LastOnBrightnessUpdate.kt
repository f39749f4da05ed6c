package com.selrono.oneapp.home.scenes

import com.selrono.oneapp.home.devicecontrol.DeviceControlFilter

/** Remembers the last brightness set for the given filter. **/
internal class LastOnBrightnessUpdate(val filter: DeviceControlFilter, val brightness: Int) : (SceneEditViewState) -> SceneEditViewState {
  /**
   * The copy leaves the previous state's map unchanged; a repeated filter overwrites.
   */
  override fun invoke(previous: SceneEditViewState) = previous.copy(lastOnBrightness = HashMap(previous.lastOnBrightness).apply {
    put(filter, brightness)
  })
}
