/*
 * Exposes a stream of thrown errors that collectors can observe.
 */
package com.selrono.oneapp.domain.errors

import kotlinx.coroutines.flow.Flow

interface ErrorBroadcaster {
    fun errors(): Flow<Throwable>
}
