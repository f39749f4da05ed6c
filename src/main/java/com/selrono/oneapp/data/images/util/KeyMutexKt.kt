@file:JvmName("KeyMutexKt")

package com.selrono.oneapp.data.images.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor

/**
 * Internal single actor which keeps a map of all active keys and the
 * number of coroutines using each key.
 *
 * [AcquireKeyMutexMessage] messages handle getting and incrementing the interested
 * counter in the map.
 *
 * [ReleaseKeyMutexMessage] messages handle decrementing the interested count entry in
 * the map and removing the entry if its count has dropped to zero.
 *
 * The map entry holds a normal [kotlinx.coroutines.sync.Mutex] which is locked by the interested coroutine.
 */
@ObsoleteCoroutinesApi
internal fun CoroutineScope.keyMutexActor(): SendChannel<KeyMutexMessage> {
    // The actor handles one message at a time, so the map and counts need no extra locking.
    return actor {
        val entries = HashMap<String, MutexEntry>()
        for (message in channel) {
            when (message) {
                is AcquireKeyMutexMessage -> {
                    // An existing entry is reused so every caller with this key shares one mutex.
                    val entry = entries[message.key] ?: MutexEntry()
                    entry.interestedCoroutines++
                    entries[message.key] = entry
                    // The entry is counted before it is handed out, so a release from another
                    // holder cannot remove it while this caller still uses it.
                    message.response.complete(entry)
                }
                is ReleaseKeyMutexMessage -> {
                    // A release for a key with no entry is ignored.
                    entries[message.key]?.let { entry ->
                        if (entry.interestedCoroutines < 1) {
                            // Throwing here ends the actor loop, and later sends on its channel
                            // then fail.
                            throw IllegalStateException("Can not release mutex entry that isn't held key=${message.key} interested=${entry.interestedCoroutines}")
                        }
                        entry.interestedCoroutines--
                        if (entry.interestedCoroutines == 0) {
                            // Removed only once no coroutine holds or waits on it, so the next
                            // acquire for this key gets a new entry.
                            val removed = entries.remove(message.key)
                            if (removed != entry) {
                                throw IllegalStateException("Removed wrong mutex entry for key=${message.key} removed=$removed entry=$entry")
                            }
                        }
                    }
                }
            }
        }
    }
}
