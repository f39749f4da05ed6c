/*
 * Immutable commissioning screen state: a loading flag, the device currently being commissioned,
 * and the devices commissioned so far.
 */
package com.selrono.oneapp.commissioning

import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Uninitialized
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.devices.model.Device

data class CommissioningViewState(
    val destinationLoading: Boolean = false,
    val currentCommissionedDevice: Async<Device, OneAppError> = Uninitialized,
    val commissionedDevices: List<Device> = listOf()
) : BaseViewState
