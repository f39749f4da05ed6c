/*
 * Holds the group-selection screen state: the loaded groups, the starting and chosen group ids,
 * and a save-in-progress flag.
 */
package com.selrono.oneapp.groups.select

import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Loading
import com.selrono.oneapp.domain.groups.Group

data class SelectGroupViewState(
    val groups: Async<List<Group>, Throwable> = Loading,
    val currentGroupId: String?,
    val selectedGroupId: String?,
    val loading: Boolean = false,
) : BaseViewState {

    /**
     * True once the chosen id differs from the starting one, including when it has been cleared to
     * null.
     */
    val groupChanged: Boolean
        get() = currentGroupId != selectedGroupId
}
