/*
 * Reducer that returns a copy of the view state with userRole set to a completed error, leaving
 * items unchanged.
 */
package com.selrono.oneapp.home.devicecontrol

import com.selrono.oneapp.Complete

internal class DeviceControlViewModelObserveCurrentUserPermissionsError(private val error: Throwable) : (DeviceControlViewState) -> DeviceControlViewState {
  override fun invoke(state: DeviceControlViewState): DeviceControlViewState =
      state.copy(userRole = Complete.withError(error))
}
