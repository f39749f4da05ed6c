/*
 * Converts a SubgroupModel into a domain Group and attaches the room id given by the caller.
 */
package com.selrono.oneapp.data.groups.ge

import com.zalnorel.cbygekit.services.groups.SubgroupModel
import com.selrono.oneapp.domain.groups.Group
import javax.inject.Inject

class GESubgroupToGroupMapper @Inject constructor() {
    fun map(roomId: String, from: SubgroupModel): Group {
        return from.run {
            // Group's id is the string form of the subgroup id's value.
            Group(
                    id = id.value.toString(),
                    name = name,
                    roomId = roomId
            )
        }

    }
}
