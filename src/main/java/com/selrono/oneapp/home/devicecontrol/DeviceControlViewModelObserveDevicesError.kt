/*
 * Reducer that copies the view state with items set to a completed error, keeping userRole
 * unchanged.
 */
package com.selrono.oneapp.home.devicecontrol

import com.selrono.oneapp.Complete

internal class DeviceControlViewModelObserveDevicesError(private val error: Throwable) : (DeviceControlViewState) -> DeviceControlViewState {
  override fun invoke(state: DeviceControlViewState): DeviceControlViewState = state.copy(items = Complete.withError(error))
}
