package com.selrono.oneapp.data.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import timber.log.Timber

@ExperimentalCoroutinesApi
fun Lifecycle.toFlow(): Flow<Lifecycle.State> = callbackFlow {
    // The observer stays registered until Lifecycle.removeObserver is called, so it is
    // removed in awaitClose, which runs when the flow is closed or cancelled.
    val observer = LifecycleEventObserver { _, event ->
        try {
            // Blocks the callback's thread until the channel accepts the state, so a slow
            // collector holds up lifecycle dispatch.
            trySendBlocking(event.targetState)
        } catch (e: CancellationException) {
            // Thrown when the channel has already been cancelled
            Timber.e("Send lifecycle state was cancelled")
        }
    }
    // A new observer is replayed the events up to the current state, so collection starts with the
    // states already reached.
    addObserver(observer)
    awaitClose {
        removeObserver(observer)
    }
}
