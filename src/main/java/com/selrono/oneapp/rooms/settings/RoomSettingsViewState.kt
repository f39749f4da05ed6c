/*
 * Holds the room settings screen state: name, item list and whether devices exist.
 */
package com.selrono.oneapp.rooms.settings

import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Loading
import com.selrono.oneapp.Uninitialized

data class RoomSettingsViewState(
    val name: String = "",
    val items: Async<List<RoomSettingsItem>, Throwable> = Loading,
    val hasDevices: Async<Boolean, Throwable> = Uninitialized,
) : BaseViewState
