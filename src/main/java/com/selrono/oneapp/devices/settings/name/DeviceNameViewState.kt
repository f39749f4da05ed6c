/*
 * Holds the rename screen's state: nameValid rejects blank input, and nameTaken checks the new
 * name against the names of the other devices, which are an empty set while devices has no value.
 */
package com.selrono.oneapp.devices.settings.name

import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Loading
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.name
import com.selrono.oneapp.value

data class DeviceNameViewState (
    val currentName: String = "",
    val newName: String = "",
    val loading: Boolean = false,

    val devices: Async<List<Device>, Throwable> = Loading,
): BaseViewState {
    // Names of all other devices, used to detect a name that is already taken
    private val deviceNames = devices.value?.filter { it.name != currentName }?.mapNotNull { it.name }?.toSet() ?: setOf()

    val nameValid = newName.isNotBlank()
    /**
     * Example: with currentName "Lamp" and another device "Fan", newName "Lamp" is not taken but
     * "Fan" is.
     */
    val nameTaken = newName in deviceNames
}
