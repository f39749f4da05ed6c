/*
 * Outcomes the select-room screen reports: selection succeeded, or unspecified failure.
 */
package com.selrono.oneapp.rooms.select

sealed class SelectRoomMessage {
    object SuccessfulSelect: SelectRoomMessage()
    object UnknownError: SelectRoomMessage()
}
