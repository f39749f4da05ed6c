package com.zalnorel.cbygekit.services.locations

/** all [GroupItem]s with [GroupItem.isSubgroup] `true` are [Subgroup]s  */
private fun parseSubgroups(
    items: List<GroupItem>
): List<Subgroup> {
    val subgroups = items
        .asSequence()
        .filter { it.isSubgroup() }
    // toList runs the lazy sequence once, keeping the input order.
    return subgroups.map { parseSubgroup(it) }.toList()
}
