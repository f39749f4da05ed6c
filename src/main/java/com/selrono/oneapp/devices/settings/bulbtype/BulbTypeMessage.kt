/*
 * Two singleton outcomes: a successful update or an unknown error.
 */
package com.selrono.oneapp.devices.settings.bulbtype

sealed class BulbTypeMessage {
  object SuccessfulUpdate : BulbTypeMessage()
  object UnknownError : BulbTypeMessage()
}
