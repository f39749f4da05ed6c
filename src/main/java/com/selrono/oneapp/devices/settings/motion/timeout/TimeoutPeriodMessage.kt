/*
 * The two outcomes of a timeout period update: success or an unknown error.
 */
package com.selrono.oneapp.devices.settings.motion.timeout

sealed class TimeoutPeriodMessage {
    object SuccessfulUpdate : TimeoutPeriodMessage()
    object UnknownError : TimeoutPeriodMessage()
}
