/*
 * Sends intercepted errors into one channel and exposes them as a flow; as a singleton behind both
 * interfaces, reporters and listeners share that channel.
 */
package com.selrono.oneapp.data.errors

import com.selrono.oneapp.domain.errors.ErrorBroadcaster
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

@Singleton
class BroadcastingErrorInterceptor @Inject constructor(): ErrorInterceptor, ErrorBroadcaster {

    private val _errors = Channel<Throwable>()

    override fun intercept(error: Throwable) {
        // A default Channel() is rendezvous, so trySend fails without suspending, and the error is
        // lost, when no collector is waiting.
        _errors.trySend(error)
    }

    override fun errors(): Flow<Throwable> = _errors.receiveAsFlow()
}
