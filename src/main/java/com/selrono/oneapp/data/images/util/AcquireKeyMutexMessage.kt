/*
 * Asks for the mutex entry of a key; the entry is delivered by completing response.
 */
package com.selrono.oneapp.data.images.util

import kotlinx.coroutines.CompletableDeferred

internal data class AcquireKeyMutexMessage(
    val key: String,
    val response: CompletableDeferred<MutexEntry>
) : KeyMutexMessage()
