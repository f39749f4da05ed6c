/*
 * Shortcut properties that read the update type and target version straight from the wrapped
 * firmwareUpdateInfo.
 */
@file:JvmName("DeviceFirmwareUpdateInfoKt")

package com.zalnorel.cbygekit.services.firmware.model

val DeviceFirmwareUpdateInfo.updateType: FirmwareUpdateType
    get() = firmwareUpdateInfo.updateType

val DeviceFirmwareUpdateInfo.newVersion: FirmwareVersion
    get() = firmwareUpdateInfo.targetVersion
