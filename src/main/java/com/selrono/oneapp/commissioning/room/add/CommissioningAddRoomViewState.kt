/*
 * Holds the immutable state of the add-room form. The validity flags are computed at construction
 * from the name, the loaded rooms and the reserved names, so every copy recomputes them.
 */
package com.selrono.oneapp.commissioning.room.add

import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Uninitialized
import com.selrono.oneapp.domain.rooms.Room
import com.selrono.oneapp.value

data class CommissioningAddRoomViewState(
        val name: String = "",
        val rooms: Async<List<Room>, Throwable> = Uninitialized,
        val reservedNames: List<String> = emptyList()
) : BaseViewState {

    // Names of existing rooms together with the reserved ones
    private val roomNames = (rooms.value?.map { it.name }?.toSet() ?: emptySet()) + reservedNames

    val nameValid = name.isNotBlank()
    /**
     * The match is exact and case-sensitive: with a room "Kitchen" and the name "kitchen",
     * nameTaken is false.
     */
    val nameTaken = roomNames.contains(name)
}
