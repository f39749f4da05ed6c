/*
 * One-off screen messages: no updates, updates available, or a successful update.
 */
package com.selrono.oneapp.devices.firmware

sealed class FirmwareUpdatesViewMessage {
    object NoUpdatesAvailable : FirmwareUpdatesViewMessage()
    object UpdatesAvailable : FirmwareUpdatesViewMessage()
    object UpdateSuccess : FirmwareUpdatesViewMessage()
}
