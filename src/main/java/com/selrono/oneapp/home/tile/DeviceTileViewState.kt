/*
 * Both fields start Uninitialized, and DeviceTileViewModel fills each one separately with a
 * success or an error result.
 */
package com.selrono.oneapp.home.tile

import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Uninitialized
import com.selrono.oneapp.domain.locations.UserRole

data class DeviceTileViewState(
    val items: Async<List<DeviceTileItem>, Throwable> = Uninitialized,
    val userRole: Async<UserRole, Throwable> = Uninitialized
) : BaseViewState
