package com.selrono.oneapp.data.images.util

import kotlinx.coroutines.CompletableDeferred

/**
 * Handled one at a time by the keyMutexActor loop.
 */
internal sealed class KeyMutexMessage

/**
 * response is completed with the shared entry after its count is raised.
 */
internal data class AcquireKeyMutexMessage(
    val key: String,
    val response: CompletableDeferred<MutexEntry>
) : KeyMutexMessage()
