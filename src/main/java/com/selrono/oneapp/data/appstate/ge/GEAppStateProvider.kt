/*
 * Holds the latest app state for the SDK. updateState writes into a state flow that starts as
 * null, and observeAppState emits nothing until a first state is set, then each later value.
 */
package com.selrono.oneapp.data.appstate.ge

import com.zalnorel.cbygekit.foundation.AppState
import com.zalnorel.cbygekit.foundation.AppStateProvider
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import timber.log.Timber

@Singleton
class GEAppStateProvider @Inject constructor() : AppStateProvider {
    /**
     * Null means no state has been reported yet.
     */
    private val state = MutableStateFlow<AppState?>(null)

    override fun observeAppState(): Flow<AppState> = state.filterNotNull()

    fun updateState(state: AppState) {
        synchronized(state) {
            Timber.d("Updating application state $state")
            this.state.value = state
        }
    }
}
