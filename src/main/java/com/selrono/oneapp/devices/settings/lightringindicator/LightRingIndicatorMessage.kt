/*
 * The two possible outcomes of a light ring indicator update: success or an unknown error.
 */
package com.selrono.oneapp.devices.settings.lightringindicator

sealed class LightRingIndicatorMessage {
    object SuccessfulUpdate : LightRingIndicatorMessage()
    object UnknownError: LightRingIndicatorMessage()
}
