/*
 * Screen state that marks the typed name valid when it is not blank and taken when it matches a
 * loaded device name or a reserved name.
 */
package com.selrono.oneapp.commissioning.name

import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Loading
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.name
import com.selrono.oneapp.value

data class CommissioningNameViewState(
    val devices: Async<List<Device>, Throwable> = Loading,
    val name: String = "",
    val reservedNames: List<String> = emptyList()
) : BaseViewState {

    // Names already used by loaded devices plus the reserved ones
    private val deviceNames = (devices.value?.mapNotNull { it.name }?.toSet() ?: setOf()) + reservedNames
    val nameValid = name.isNotBlank()
    /**
     * Exact, case-sensitive match, so a name that differs only in case or surrounding spaces does
     * not count as taken.
     */
    val nameTaken = deviceNames.contains(name)
}
