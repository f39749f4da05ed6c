/*
 * Reducer that copies the view state with userRole set to a completed success carrying only the
 * role taken from the given permissions.
 */
package com.selrono.oneapp.home.devicecontrol

import com.selrono.oneapp.Complete
import com.selrono.oneapp.domain.locations.Permissions

internal class DeviceControlViewModelObserveCurrentUserPermissionsSuccess(private val permissions: Permissions) : (DeviceControlViewState) -> DeviceControlViewState {
  override fun invoke(state: DeviceControlViewState): DeviceControlViewState =
      state.copy(userRole = Complete.withSuccess(permissions.role))
}
