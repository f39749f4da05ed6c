package com.selrono.oneapp.data.images.util

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.sync.withLock

/**
 * Runs actions with the same key one at a time, while actions with different keys run
 * concurrently.
 */
class KeyMutex(
    scope: CoroutineScope,
) {

    private val actorChannel: SendChannel<KeyMutexMessage> = scope.keyMutexActor()

    suspend fun <T> withLock(key: String, action: suspend () -> T): T {
        val response = CompletableDeferred<MutexEntry>()
        // This send is outside the try, so if it is cancelled no release is sent for an acquire
        // the actor never counted.
        actorChannel.send(AcquireKeyMutexMessage(key, response))
        return try {
            val entry = response.await()
            entry.mutex.withLock {
                action()
            }
        } finally {
            // This has to be achieved with NonCancellable so this task can still
            // send messages on the actorChannel even after Cancellation has occurred.
            withContext(NonCancellable) {
                // Each acquire sent is matched by exactly one release, keeping the actor's count
                // balanced.
                actorChannel.send(ReleaseKeyMutexMessage(key))
            }
        }
    }
}
