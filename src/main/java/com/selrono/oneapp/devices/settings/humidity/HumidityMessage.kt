/*
 * Outcomes of a humidity save, sent by the view model as one-off messages.
 */
package com.selrono.oneapp.devices.settings.humidity

sealed class HumidityMessage {
  object SuccessfulChange : HumidityMessage()
  object NotModified : HumidityMessage()
  object UnknownError : HumidityMessage()
}
