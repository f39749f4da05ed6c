package com.selrono.oneapp.home.scenes

import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.scenes.SceneDeviceState

/** Apply the reducer to the entries of all devices matching the predicate. **/
internal class DeviceStateUpdate(val predicate: (Device) -> Boolean, val model: SceneEditViewModel, val reducer: (SceneDeviceState) -> SceneDeviceState) : (SceneEditViewState) -> SceneEditViewState {
  /**
   * Copies entries so the previous state's map is never mutated.
   */
  override fun invoke(previous: SceneEditViewState) = previous.copy(entries = HashMap(previous.entries).apply {
    // Devices without an entry start from their captured state, not included; existing entries
    // keep theirs.
    previous.allDevices.filter(predicate).forEach { device ->
      val entry = get(device.id) ?: SceneDeviceEntry(with(model) { device.captureState() }, included = false)
      // Only state changes; included is carried over unchanged.
      put(device.id, entry.copy(
          state = reducer(entry.state)
      ))
    }
  })
}
