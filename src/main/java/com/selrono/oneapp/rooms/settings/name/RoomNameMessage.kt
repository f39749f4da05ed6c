/*
 * A closed set of three outcomes: success, duplicate name, or unknown error.
 */
package com.selrono.oneapp.rooms.settings.name

sealed class RoomNameMessage {
  object SuccessfulChange : RoomNameMessage()
  object NameAlreadyExistsError : RoomNameMessage()
  object UnknownError : RoomNameMessage()
}
