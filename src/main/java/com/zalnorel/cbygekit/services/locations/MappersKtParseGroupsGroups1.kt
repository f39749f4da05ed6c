/*
 * Builds top-level Groups from a flat GroupItem list and attaches each group's children, found by
 * grpId, as Subgroups.
 */
package com.zalnorel.cbygekit.services.locations

/** root [GroupItem]s with [GroupItem.isSubgroup] `false` are [Group]s  */
private fun parseGroups(items: List<GroupItem>): List<Group> {
    val groups = items
        .asSequence()
        .filterNot { it.isSubgroup() }
        .map { item ->
            val group = item.parseGroup()
            group.subgroups = (
                    items
                        .getChildGroupItems(item.grpId)
                        .map(::parseSubgroup)
                    )
            group
        }
    // The lazy sequence runs only here.
    return groups.toList()
}
