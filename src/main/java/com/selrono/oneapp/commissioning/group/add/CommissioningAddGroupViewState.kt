/*
 * Holds the typed group name and the known groups, and works out from them whether the name can be
 * used.
 */
package com.selrono.oneapp.commissioning.group.add

import android.os.Bundle
import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Uninitialized
import com.selrono.oneapp.domain.groups.Group
import com.selrono.oneapp.value

data class CommissioningAddGroupViewState(
    val name: String = "",
    val groups: Async<List<Group>, Throwable> = Uninitialized,
    val reservedNames: List<String> = emptyList()
) : BaseViewState {
    /**
     * If groups has no value yet, only reservedNames count. For example, a group named Kitchen
     * plus reserved Hall gives {Kitchen, Hall}.
     */
    private val groupNames: Set<String> = groups.value?.map { it.name }?.toSet().orEmpty() +
            reservedNames

    val nameValid: Boolean = name.isNotBlank()
    /**
     * This is an exact, case-sensitive match, computed again for each copy of the state.
     */
    val nameTaken: Boolean = groupNames.contains(name)
}
