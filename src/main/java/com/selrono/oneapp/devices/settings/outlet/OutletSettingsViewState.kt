/*
 * Holds the outlet settings screen state: the device load result, starting as Loading, and its
 * mapped outlet settings, starting empty.
 */
package com.selrono.oneapp.devices.settings.outlet

import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Loading
import com.selrono.oneapp.domain.devices.model.Device

data class OutletSettingsViewState(
    val device: Async<Device, Throwable> = Loading,
    val outletSettings: List<OutletSettings> = emptyList()
) : BaseViewState
