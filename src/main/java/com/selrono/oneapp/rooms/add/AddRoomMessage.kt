/*
 * Sealed set of three singleton messages: a successful add, a successful select, or an unknown
 * error.
 */
package com.selrono.oneapp.rooms.add

sealed class AddRoomMessage {
    object SuccessfulAdd : AddRoomMessage()
    object SuccessfulSelect: AddRoomMessage()
    object UnknownError: AddRoomMessage()
}
