/*
 * Holds the settings screen state: items start as Loading and hasDevices as Uninitialized until
 * the streams emit.
 */
package com.selrono.oneapp.groups.settings

import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Loading
import com.selrono.oneapp.Uninitialized

data class GroupSettingsViewState(
    val name: String = "",
    val items: Async<List<GroupSettingsItem>, Throwable> = Loading,
    val hasDevices: Async<Boolean, Throwable> = Uninitialized
) : BaseViewState
