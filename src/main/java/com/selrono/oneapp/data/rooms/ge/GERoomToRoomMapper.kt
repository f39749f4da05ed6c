/*
 * Converts a group model into a domain Room.
 */
package com.selrono.oneapp.data.rooms.ge

import com.zalnorel.cbygekit.services.groups.GroupModel
import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.domain.rooms.Room

import javax.inject.Inject

class GERoomToRoomMapper @Inject constructor() : Mapper<GroupModel, Room> {

    /**
     * The room id is the string form of the group id's wrapped value, and the name is copied as
     * is.
     */
    override suspend fun map(from: GroupModel): Room {
        return Room(
            id = from.id.value.toString(),
            name = from.name
        )
    }
}
