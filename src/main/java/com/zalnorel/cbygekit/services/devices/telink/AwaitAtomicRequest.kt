/*
 * Suspends the caller until the given Nordic BLE request queue completes, calling awaitCompletion
 * with true.
 */
package com.zalnorel.cbygekit.services.devices.telink

import com.zalnorel.cbygekit.util.awaitCompletion
import no.nordicsemi.android.ble.RequestQueue

internal suspend fun awaitAtomicRequest(atomicRequest: RequestQueue) {
    atomicRequest.awaitCompletion(
            true
    )
}
