/*
 * Holds the room-rename form state and derives whether the new name is non-blank and already used
 * by another loaded room.
 */
package com.selrono.oneapp.rooms.settings.name

import android.os.Bundle
import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Uninitialized
import com.selrono.oneapp.value
import com.selrono.oneapp.domain.rooms.Room

data class RoomNameViewState(
    val currentName: String = "",
    val newName: String = "",
    val loading: Boolean = false,
    val rooms: Async<List<Room>, Throwable> = Uninitialized,
): BaseViewState {
    /**
     * Excluding the current name keeps an unchanged name from being flagged; before rooms load,
     * the set is empty and nothing counts as taken.
     */
    private val roomNames = rooms.value?.filter { it.name != currentName }?.map { it.name }?.toSet() ?: emptySet()
    val newNameValid = newName.isNotBlank()
    val nameTaken = roomNames.contains(newName)
}
