/*
 * Three kinds of room-settings row, and only Name carries data.
 */
package com.selrono.oneapp.rooms.settings

sealed class RoomSettingsItem {
    data class Name(val name: String) : RoomSettingsItem()
    object Groups : RoomSettingsItem()
    object Devices : RoomSettingsItem()
}
