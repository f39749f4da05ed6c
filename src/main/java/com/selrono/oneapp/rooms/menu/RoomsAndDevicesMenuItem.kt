package com.selrono.oneapp.rooms.menu

/**
 * One row of the rooms and devices menu: every device of the home, the devices in no room, or a
 * room.
 */
sealed class RoomsAndDevicesMenuItem {
    object GlobalDevices : RoomsAndDevicesMenuItem()
    object UnassignedDevices : RoomsAndDevicesMenuItem()
    data class Room(val id: String, val name: String) : RoomsAndDevicesMenuItem()
}
