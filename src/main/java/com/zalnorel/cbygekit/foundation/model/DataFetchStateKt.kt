package com.zalnorel.cbygekit.foundation.model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * Suspends until this flow has emitted the [DataFetchState.READY] value.
 */
internal suspend fun Flow<DataFetchState>.awaitReady() {
    // Returns at the first READY; throws NoSuchElementException if the flow completes without one.
    first { it == DataFetchState.READY }
}
