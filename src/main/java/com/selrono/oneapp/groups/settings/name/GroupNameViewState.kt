/*
 * Holds the rename screen's state and derives from it whether the typed name is usable and whether
 * another group already uses it. These values are computed in the constructor, so each copy()
 * recomputes them.
 */
package com.selrono.oneapp.groups.settings.name

import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Uninitialized
import com.selrono.oneapp.domain.groups.Group
import com.selrono.oneapp.value

data class GroupNameViewState(
    val currentName: String = "",
    val newName: String = "",
    val loading: Boolean = false,
    val groups: Async<List<Group>, Throwable> = Uninitialized,
): BaseViewState {
    /**
     * Groups named currentName are left out, so keeping the current name never counts as taken,
     * and a null groups.value gives an empty set.
     */
    private val groupNames: Set<String> = groups.value?.filterNot {
        it.name == currentName
    }?.map {
        it.name
    }?.toSet() ?: setOf()

    val newNameValid: Boolean = newName.isNotBlank()
    /**
     * The match is exact, so "Kitchen" is not taken by an existing "kitchen".
     */
    val nameTaken: Boolean = groupNames.contains(newName)
}
