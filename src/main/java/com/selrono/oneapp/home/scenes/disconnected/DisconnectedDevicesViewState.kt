/*
 * Holds the disconnected devices result, starting as Loading until the first success or error
 * arrives.
 */
package com.selrono.oneapp.home.scenes.disconnected

import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Loading
import com.selrono.oneapp.domain.devices.model.Device

data class DisconnectedDevicesViewState(
  val disconnectedDevices: Async<List<Device>, Throwable> = Loading
) : BaseViewState
