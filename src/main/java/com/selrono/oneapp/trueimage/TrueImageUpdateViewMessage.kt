/*
 * Defines two view messages: a successful update, or a failure carrying its error.
 */
package com.selrono.oneapp.trueimage

sealed class TrueImageUpdateViewMessage {
    object UpdateSuccessful : TrueImageUpdateViewMessage()
    data class UpdateFailed(val error: Throwable) : TrueImageUpdateViewMessage()
}
