/*
 * Two fixed outcomes of a deactivation period update: failure or success.
 */
package com.selrono.oneapp.devices.settings.motion.deactivation

sealed class DeactivationPeriodMessage {
    object UnknownError : DeactivationPeriodMessage()
    object SuccessfulUpdate : DeactivationPeriodMessage()
}
