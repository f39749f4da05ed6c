/*
 * Models the rows of a room picker: one header row, then rooms each with a selected flag.
 */
package com.selrono.oneapp.commissioning.room.select

import com.selrono.oneapp.domain.commissioning.model.CommissioningComponent

sealed class CommissioningRoomSelection {
    object Header: CommissioningRoomSelection()
    data class Item(val room: CommissioningComponent.Room, val selected: Boolean): CommissioningRoomSelection()
}
