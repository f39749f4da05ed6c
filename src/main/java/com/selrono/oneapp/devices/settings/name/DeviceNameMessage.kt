/*
 * Possible outcomes of a rename: success, duplicate name, or unknown failure.
 */
package com.selrono.oneapp.devices.settings.name

sealed class DeviceNameMessage {
    object SuccessfulChange : DeviceNameMessage()
    object NameAlreadyExistsError : DeviceNameMessage()
    object UnknownError : DeviceNameMessage()
}
