/*
 * Suspends the caller until the given job has completed.
 */
package com.zalnorel.cbygekit.services.devices

import kotlinx.coroutines.Job

internal suspend fun awaitJobCompletion(job: Job) {
    job.join()
}
