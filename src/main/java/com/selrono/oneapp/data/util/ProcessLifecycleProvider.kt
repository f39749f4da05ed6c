/*
 * Exposes the app process's lifecycle state as a Flow, so collectors can follow the app moving
 * between foreground and background.
 */
package com.selrono.oneapp.data.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.selrono.oneapp.data.extensions.toFlow
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

@Reusable
class ProcessLifecycleProvider @Inject constructor() {

    fun observeLifecycleState(): Flow<Lifecycle.State> {
        // flowOn runs the upstream on the main thread because lifecycle observers must be added
        // there; collectors may use any dispatcher.
        return ProcessLifecycleOwner.get()
            .lifecycle
            .toFlow()
            .flowOn(Dispatchers.Main)
    }
}
