package com.zalnorel.cbygekit.services.firmware

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job

/**
 * Cancels the update job when the update progress observer is cancelled
 */
private fun updateDeviceFailureHandler(updateJob: Job, e: Throwable) {
    // Only cancellation reaches the update job; other failures leave it running.
    if (e is CancellationException) {
        updateJob.cancel(CancellationException("Update progress observer cancellation", e))
    }
}
