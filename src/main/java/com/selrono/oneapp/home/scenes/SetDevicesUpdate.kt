/*
 * Replaces the state's device list with the given one and leaves the entries unchanged.
 */
package com.selrono.oneapp.home.scenes

import com.selrono.oneapp.domain.devices.model.Device

internal class SetDevicesUpdate(
    private val devices: List<Device>
) : (SceneEditViewState) -> SceneEditViewState {
    override fun invoke(state: SceneEditViewState) = state.copy(allDevices = devices)
}
