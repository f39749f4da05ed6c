/*
 * Exposes app state as a Flow that callers collect for updates.
 */
package com.zalnorel.cbygekit.foundation

import kotlinx.coroutines.flow.Flow

interface AppStateProvider {
    fun observeAppState(): Flow<AppState>
}
