package com.zalnorel.cbygekit.services.locations

import androidx.collection.SparseArrayCompat
import com.zalnorel.cbygekit.services.devices.model.DevicePath
import com.zalnorel.cbygekit.services.groups.SubgroupModel

/**
 * @param deviceToGroupMapping Mapping of a device (described by its [DevicePath]) to a group (described by its [SubgroupModel.key])
 */
internal data class SubgroupParseResult(
    val subgroupChanges: List<Change<SubgroupModel>>,
    val deviceToGroupMapping: SparseArrayCompat<DevicePath>
)
