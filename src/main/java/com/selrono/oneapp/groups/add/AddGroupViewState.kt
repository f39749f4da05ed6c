/*
 * Holds the add-group form input and derives its checks: nameTaken compares the typed name with
 * the loaded groups other than the created one, and nameValid rejects blank names.
 */
package com.selrono.oneapp.groups.add

import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Uninitialized
import com.selrono.oneapp.domain.groups.Group
import com.selrono.oneapp.value

data class AddGroupViewState(
    val name: String = "",
    val createdGroupName: String = "",
    val groups: Async<List<Group>, Throwable> = Uninitialized,
    val loading: Boolean = false
) : BaseViewState {
    // Names of existing groups, excluding the one just created
    private val groupNames = groups.value?.filter { it.name != createdGroupName }?.map { it.name }?.toSet() ?: setOf()

    /**
     * When groups.value is null, groupNames is empty, so nameTaken is false until groups load.
     */
    val nameTaken = groupNames.contains(name)
    val nameValid = name.isNotBlank()
}
