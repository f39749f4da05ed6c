/*
 * Two fixed outcomes, successful delete or unknown error; being sealed, a when over it can be
 * exhaustive.
 */
package com.selrono.oneapp.devices.settings

sealed class DeviceSettingsWakeUpMessage {
    object SuccessfulDelete : DeviceSettingsWakeUpMessage()
    object UnknownError : DeviceSettingsWakeUpMessage()
}
