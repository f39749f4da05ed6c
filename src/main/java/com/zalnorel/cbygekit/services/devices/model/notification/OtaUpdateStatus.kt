/*
 * Models the states an over-the-air firmware update can report: auto-update, checking,
 * downloading, upgrading with progress, or failed with an error; toString prints only the subclass
 * name, not its fields.
 */
package com.zalnorel.cbygekit.services.devices.model.notification

import com.zalnorel.cbygekit.services.devices.exception.FirmwareUpdateError

/**
 * Represents OTA device status.
 */
sealed class OtaUpdateStatus {
    object AutoUpdate : OtaUpdateStatus()

    object Checking : OtaUpdateStatus()

    data class Downloading internal constructor(val progress: Int, val firmwareVersion: String?) : OtaUpdateStatus()

    data class Upgrading internal constructor(val progress: Int) : OtaUpdateStatus()

    data class Failed internal constructor(val error: FirmwareUpdateError) : OtaUpdateStatus()

    override fun toString(): String = javaClass.simpleName
}
