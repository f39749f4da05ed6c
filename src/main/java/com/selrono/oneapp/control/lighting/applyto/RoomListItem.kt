/*
 * Header row for a room; a null room yields the id "room-null".
 */
package com.selrono.oneapp.control.lighting.applyto

import com.selrono.oneapp.domain.rooms.Room

data class RoomListItem(val room: Room?) : ApplyToListItem() {
    override val id = "room-${room?.id}"
}
