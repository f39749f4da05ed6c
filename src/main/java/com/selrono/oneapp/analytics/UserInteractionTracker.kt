/*
 * Turns userTouch calls into Touch events on a hot shared flow, emitting from a launched coroutine
 * so callers never wait.
 */
package com.selrono.oneapp.analytics

import com.selrono.oneapp.common.AppDispatchers
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Exposes reported user interactions as a flow of events.
 */
@Singleton
class UserInteractionTracker @Inject constructor(appDispatchers: AppDispatchers) {
    private val scope = CoroutineScope(appDispatchers.computation)
    /**
     * No replay or buffer, so touches with no collector are dropped, and emit waits for slow
     * collectors.
     */
    private val _interactions = MutableSharedFlow<UserInteraction>()
    val interactions: SharedFlow<UserInteraction> = _interactions.asSharedFlow()

    fun userTouch() {
        scope.launch { _interactions.emit(UserInteraction.Touch) }
    }

}
