/*
 * View state for device control in which the item list and the user role load independently, each
 * starting Uninitialized until a reducer replaces it.
 */
package com.selrono.oneapp.home.devicecontrol

import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Uninitialized
import com.selrono.oneapp.domain.locations.UserRole
import com.selrono.oneapp.home.adapter.DeviceControlItem

data class DeviceControlViewState(
    val items: Async<List<DeviceControlItem>, Throwable> = Uninitialized,
    val userRole: Async<UserRole, Throwable> = Uninitialized
) : BaseViewState
