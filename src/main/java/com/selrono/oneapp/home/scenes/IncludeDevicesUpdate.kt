/*
 * Marks the devices in allDevices that pass the filter as included in the scene's entries and
 * returns a new state. Unless includeDisconnected is set, a device must also be reachable. Devices
 * with no entry get a new one whose state comes from captureState, called in the view model's
 * scope.
 */
package com.selrono.oneapp.home.scenes

import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.reachable

internal class IncludeDevicesUpdate(
    private val filter: (Device) -> Boolean,
    private val includeDisconnected: Boolean,
    private val model: SceneEditViewModel
) : (SceneEditViewState) -> SceneEditViewState {
    override fun invoke(state: SceneEditViewState): SceneEditViewState {
        // Edits go into a copy, so the incoming state's map stays unchanged.
        val entries = HashMap(state.entries)
        // An unreachable device is skipped even when it matches the filter, unless
        // includeDisconnected is true.
        val affectedDevices = state.allDevices
            .filter { filter(it) && (includeDisconnected || it.reachable) }

        affectedDevices.forEach { device ->
            val existing = entries[device.id]
            // New entries capture the device's current state. Existing entries keep the state they
            // already hold and only flip included.
            if (existing == null) {
                entries[device.id] = SceneDeviceEntry(
                    state = with(model) { device.captureState() },
                    included = true
                )
            } else {
                entries[device.id] = existing.copy(included = true)
            }
        }
        return state.copy(entries = entries)
    }
}
