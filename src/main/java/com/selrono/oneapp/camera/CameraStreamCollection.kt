/*
 * Collects stream states into a new CameraLiveViewStateCollector, but only while the owner's
 * lifecycle is at least the given state.
 */
package com.selrono.oneapp.camera

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStateAtLeast
import kotlinx.coroutines.flow.Flow

private suspend fun collectStreamStates(
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State,
    streamStates: Flow<CameraStreamState>,
    fragment: CameraLiveViewFragment
) {
    // While the lifecycle is below the given state, collection is paused, and it is cancelled once
    // the lifecycle is destroyed.
    lifecycleOwner.lifecycle.whenStateAtLeast(state) {
        streamStates.collect(CameraLiveViewStateCollector(fragment))
    }
}
