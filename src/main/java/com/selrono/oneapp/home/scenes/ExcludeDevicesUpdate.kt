package com.selrono.oneapp.home.scenes

import com.selrono.oneapp.domain.devices.model.Device

/**
 * Only clears included on devices that already have an entry. It never adds entries.
 */
internal class ExcludeDevicesUpdate(
    private val predicate: (Device) -> Boolean
) : (SceneEditViewState) -> SceneEditViewState {
    override fun invoke(state: SceneEditViewState): SceneEditViewState {
        // Works on a copy, so the incoming state's map is not changed.
        val entries = HashMap(state.entries)
        val affectedDevices = state.allDevices.filter(predicate)

        affectedDevices.forEach { device ->
            entries[device.id]?.copy(included = false)?.let { updated ->
                entries[device.id] = updated
            }
        }
        return state.copy(entries = entries)
    }
}
