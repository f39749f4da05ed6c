package com.zalnorel.cbygekit.services.devices.model.notification

import com.zalnorel.cbygekit.services.devices.exception.FirmwareUpdateError

/**
 * Status of a hub "over the air" (OTA) downloading or updating job.
 *
 * @property Checking Whether an update is available
 * @property Downloading Downloading firmware
 * @property Upgrading Upgrading firmware
 * @property Failed Any kind of error during the update process
 *
 * @property progress Progress of the running step
 * @property firmwareVersion Firmware version being downloaded or upgraded
 * @property error [FirmwareUpdateError]
 */
sealed class HubUpdateStatus {

    /**
     * Returns the simple class name.
     */
    override fun toString() = javaClass.simpleName

    /**
     * The base toString only applies to the objects. The data subclasses still generate their own,
     * which include their fields.
     */
    object None : HubUpdateStatus()

    object Checking : HubUpdateStatus()

    /**
     * The version may be null while downloading but is required once upgrading.
     */
    data class Downloading(val progress: Int, val firmwareVersion: String?) : HubUpdateStatus()

    data class Upgrading(val progress: Int, val firmwareVersion: String) : HubUpdateStatus()

    data class Failed(val error: FirmwareUpdateError) : HubUpdateStatus()
}
