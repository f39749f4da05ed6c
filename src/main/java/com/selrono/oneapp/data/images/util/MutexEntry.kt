package com.selrono.oneapp.data.images.util

import kotlinx.coroutines.sync.Mutex

/**
 * Internal map entry which holds the mutex for a key and the
 * number of coroutines interested in it ([interestedCoroutines]).
 */
internal class MutexEntry {
    /**
     * Changed only inside the actor. At zero the entry is removed from the map.
     */
    var interestedCoroutines: Int = 0
    val mutex = Mutex()
}
