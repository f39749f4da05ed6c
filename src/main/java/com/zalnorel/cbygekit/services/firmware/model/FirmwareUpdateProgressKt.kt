@file:JvmName("FirmwareUpdateProgressKt")

package com.zalnorel.cbygekit.services.firmware.model

internal fun FirmwareUpdateProgress(state: FirmwareUpdateState): FirmwareUpdateProgress {
    // Downloading takes 0–20 and Installing takes 20–100. Both are truncated by toInt, so
    // Downloading 50 gives 10, Installing 50 gives 60, and Installing 99 gives 99.
    return when (state) {
        // FirmwareUpdateState.Sending progress value is passed through unchanged.
        is FirmwareUpdateState.Sending -> FirmwareUpdateProgress.Updating(state.progress)

        // FirmwareUpdateState.Downloading progress value is scaled by 0.2 to form the first part of the update.
        is FirmwareUpdateState.Downloading -> FirmwareUpdateProgress.Updating((state.progress * 0.2).toInt())

        // FirmwareUpdateState.Installing progress value is scaled by 0.8 and offset by 20 to follow the download part.
        is FirmwareUpdateState.Installing -> FirmwareUpdateProgress.Updating((state.progress * 0.8).toInt() + 20)

        is FirmwareUpdateState.UpdateSuccess -> FirmwareUpdateProgress.Updated
        is FirmwareUpdateState.UpdateFailed -> FirmwareUpdateProgress.Failed(state.exception)
        is FirmwareUpdateState.UpdateCanceled -> FirmwareUpdateProgress.Canceled

        // Any other state maps to Idle.
        else -> FirmwareUpdateProgress.Idle
    }
}
