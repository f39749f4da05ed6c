/*
 * Screen state for the device type list. Each flag stays Loading until the first device list or
 * error arrives.
 */
package com.selrono.oneapp.commissioning.type

import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Loading

data class DeviceTypeListViewState(
  val allowWifiDevices: Async<Boolean, Throwable> = Loading,
  val allowHubDevices: Async<Boolean, Throwable> = Loading,
  val hasThermostat: Async<Boolean, Throwable> = Loading
) : BaseViewState
