/*
 * Screen state for the room picker: loaded rooms, chosen room id and whether a save runs.
 */
package com.selrono.oneapp.rooms.select

import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Loading
import com.selrono.oneapp.domain.rooms.Room

data class SelectRoomViewState (
    val rooms: Async<List<Room>, Throwable> = Loading,
    val selectedRoomId: String?,
    val loading: Boolean = false
) : BaseViewState
