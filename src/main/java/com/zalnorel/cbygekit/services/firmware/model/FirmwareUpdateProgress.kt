/*
 * States a firmware update reports: Idle, Updating with an integer progress, and the UpdateResult
 * outcomes Updated, Failed and Canceled.
 */
package com.zalnorel.cbygekit.services.firmware.model

sealed class FirmwareUpdateProgress {

    object Idle : FirmwareUpdateProgress()

    data class Updating(val progress: Int) : FirmwareUpdateProgress()

    sealed interface UpdateResult
    object Updated : FirmwareUpdateProgress(), UpdateResult
    data class Failed(val exception: Throwable) : FirmwareUpdateProgress(), UpdateResult
    object Canceled : FirmwareUpdateProgress(), UpdateResult
}
