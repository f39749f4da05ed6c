/*
 * Tells the actor one coroutine is done with key; the entry is removed at zero interest.
 */
package com.selrono.oneapp.data.images.util

internal data class ReleaseKeyMutexMessage(
    val key: String,
) : KeyMutexMessage()
