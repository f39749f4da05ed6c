/*
 * Closed set of outcomes for an ambient-light update: success or an unknown error.
 */
package com.selrono.oneapp.devices.settings.sensor.ambientlight

sealed class AmbientLightMessage {
    object SuccessfulUpdate: AmbientLightMessage()
    object UnknownError: AmbientLightMessage()
}
