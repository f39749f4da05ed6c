package com.zalnorel.cbygekit.services.locations

import androidx.collection.SparseArrayCompat
import com.zalnorel.cbygekit.services.devices.model.DevicePath
import com.zalnorel.cbygekit.services.groups.GroupId
import com.zalnorel.cbygekit.services.groups.GroupModel

/**
 * Pairs the parsed group changes with Int-keyed lookups that later attach subgroup and device rows
 * to their parent groups.
 */
internal data class GroupParseResult(
    val groupChanges: List<Change<GroupModel>>,
    // Locates a parent group from a subgroup row.
    val subgroupToGroupMapping: SparseArrayCompat<GroupId>,
    // Locates a parent path from a device row.
    val deviceToGroupMapping: SparseArrayCompat<DevicePath>
)
