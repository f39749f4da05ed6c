/*
 * Rows of the group-selection list: one header, or a group with its checked state.
 */
package com.selrono.oneapp.commissioning.group.select

import com.selrono.oneapp.domain.commissioning.model.CommissioningComponent

sealed class CommissioningGroupSelection {
    object Header : CommissioningGroupSelection()
    data class Item(val group: CommissioningComponent.Group, val selected: Boolean) : CommissioningGroupSelection()
}
