/*
 * Models the picker's rows: a header row, or a group row with its checked state.
 */
package com.selrono.oneapp.groups.select

import com.selrono.oneapp.domain.groups.Group

sealed class GroupSelection {
    object Header : GroupSelection()
    data class Item(val group: Group, val selected: Boolean) : GroupSelection()
}
