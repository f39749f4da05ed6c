/*
 * Defines the one-off outcomes of deleting a room, sent to the screen.
 */
package com.selrono.oneapp.rooms.settings

sealed class RoomSettingsViewMessage {
    object SuccessfulDelete : RoomSettingsViewMessage()
    object RoomIsNotEmpty : RoomSettingsViewMessage()
    object UnknownError : RoomSettingsViewMessage()
}
