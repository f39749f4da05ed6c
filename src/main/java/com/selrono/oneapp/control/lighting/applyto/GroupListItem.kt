/*
 * Selectable row for one group; the "group-" id prefix keeps it apart from device ids.
 */
package com.selrono.oneapp.control.lighting.applyto

import com.selrono.oneapp.domain.groups.Group

data class GroupListItem(
        val group: Group,
        val selected: Boolean = false) : ApplyToListItem() {

    override val id = "group-${group.id}"
}
