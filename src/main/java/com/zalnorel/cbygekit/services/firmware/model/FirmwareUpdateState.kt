/*
 * Models the stages of a firmware update as a closed set of states, each with an Android log
 * priority: INFO by default, DEBUG for progress states and WARN for failure. The marker interfaces
 * UpdateInProgress and UpdateResult let callers tell whether an update is still running or has
 * finished.
 */
package com.zalnorel.cbygekit.services.firmware.model

import android.util.Log

sealed class FirmwareUpdateState(val logLevel: Int = Log.INFO) {
    interface UpdateInProgress
    interface UpdateResult

    object None : FirmwareUpdateState()
    object Connecting : FirmwareUpdateState(), UpdateInProgress
    object WaitingStatus : FirmwareUpdateState(), UpdateInProgress
    object Starting : FirmwareUpdateState(), UpdateInProgress
    object InQueue : FirmwareUpdateState(), UpdateInProgress
    data class Sending(val progress: Int, val firmwareSize: Int) : FirmwareUpdateState(Log.DEBUG), UpdateInProgress
    data class Downloading(val progress: Int, val firmwareVersion: String) : FirmwareUpdateState(Log.DEBUG), UpdateInProgress

    data class Installing(val progress: Int) : FirmwareUpdateState(Log.DEBUG), UpdateInProgress
    object UpdateSuccess : FirmwareUpdateState(), UpdateResult
    data class UpdateFailed(val exception: Throwable) : FirmwareUpdateState(Log.WARN), UpdateResult

    data class UpdateCanceled(val exception: Throwable) : FirmwareUpdateState(), UpdateResult

    /**
     * Returns only the class name, so the text leaves out data-class fields such as progress or
     * exception.
     */
    override fun toString(): String {
        return javaClass.simpleName
    }
}
