/*
 * Holds the add-room screen's typed name and loaded rooms, and derives whether that name is usable
 * and whether it is already taken.
 */
package com.selrono.oneapp.rooms.add

import android.os.Bundle
import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Uninitialized
import com.selrono.oneapp.domain.rooms.Room
import com.selrono.oneapp.value

data class AddRoomViewState(
    val name: String = "",
    val createdRoomName: String = "",
    val rooms: Async<List<Room>, Throwable> = Uninitialized,
    val loading: Boolean = false
): BaseViewState {

    // Filter out any room that matches the name we just created
    private val roomNames = rooms.value
        ?.filter { it.name != createdRoomName }
        ?.map { it.name }
        ?.toSet() ?: emptySet()

    /**
     * A whitespace-only name such as "  " counts as invalid.
     */
    val nameValid = !name.isBlank()
    /**
     * This is an exact, case-sensitive match, and it is false whenever rooms.value is null.
     */
    val nameTaken = roomNames.contains(name)
}
