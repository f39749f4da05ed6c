/*
 * Holds the group list as an async result that starts as Loading, and the chosen group, which is
 * null when nothing is selected.
 */
package com.selrono.oneapp.commissioning.group.select

import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Loading
import com.selrono.oneapp.domain.commissioning.model.CommissioningComponent

data class CommissioningSelectGroupViewState(
    val groups: Async<List<CommissioningComponent.Group>, Throwable> = Loading,
    val selectedGroup: CommissioningComponent.Group? = null
) : BaseViewState
