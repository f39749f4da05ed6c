package com.selrono.oneapp.domain.rooms

/**
 * A room of a Location; devices and groups are placed in rooms.
 */
data class Room(val id: String, val name: String)
