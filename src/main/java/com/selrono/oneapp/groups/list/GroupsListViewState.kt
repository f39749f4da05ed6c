/*
 * Holds the groups list state; groups stay Loading until the first result arrives.
 */
package com.selrono.oneapp.groups.list

import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Loading
import com.selrono.oneapp.domain.groups.Group

data class GroupsListViewState(
        val groups: Async<List<Group>, Throwable> = Loading
) : BaseViewState
