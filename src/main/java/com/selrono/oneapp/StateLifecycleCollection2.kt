/*
 * Collects a flow through StateFlowCollector2 while a lifecycle owner is at least minState;
 * collect suspends until the flow completes or is cancelled.
 */
package com.selrono.oneapp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStateAtLeast

import kotlinx.coroutines.flow.Flow

class StateLifecycleCollection2<T>(val owner: LifecycleOwner,
                                   val minState: Lifecycle.State,
                                   val flow: Flow<T>,
                                   private val action: suspend (value: T) -> Unit) {
    // Collection runs only while the owner's lifecycle is at least minState.
    suspend fun collect() { owner.lifecycle.whenStateAtLeast(minState) {
        // Below minState the block is paused, not restarted, and it is cancelled once the
        // lifecycle is destroyed.
        flow.collect(StateFlowCollector2(action))
    }}
}
