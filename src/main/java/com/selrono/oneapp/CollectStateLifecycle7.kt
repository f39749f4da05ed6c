package com.selrono.oneapp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStateAtLeast
import com.selrono.oneapp.extensions.Tuple6
import kotlinx.coroutines.flow.Flow

// Collects the flow while the owner's lifecycle is at least this state, spreading each tuple into the collector.
suspend inline fun Lifecycle.State.collectStateLifecycle7(
    owner: LifecycleOwner,
    flow: Flow<Any?>,
    crossinline collector: suspend (Any?, Any?, Any?, Any?, Any?, Any?) -> Unit
) {
    // The block runs only while the lifecycle is at least this state, pausing below it.
    owner.lifecycle.whenStateAtLeast(this) {
        // Each element must be a Tuple6; any other value, null included, throws and stops
        // collecting.
        flow.collect { value ->
            val (a, b, c, d, e, f) = value as Tuple6<*, *, *, *, *, *>
            collector.invoke(a, b, c, d, e, f)
        }
    }
}
