/*
 * Picker rows: one header entry, or a room with its selection flag.
 */
package com.selrono.oneapp.rooms.select

import com.selrono.oneapp.domain.rooms.Room

sealed class RoomSelection {
    object Header: RoomSelection()
    data class Item(val room: Room, val selected: Boolean): RoomSelection()
}
