/*
 * Merges locally set and remote values into one stream, where a real local change hides remote
 * updates until a timer restores the latest remote value. Updates run as coroutines on scope and
 * share valueMutex, which guards valueStream, remoteValue and the jobs. A remote value arriving
 * during suppression is only stored, and can end suppression early if it matches the shown value.
 */
package com.selrono.oneapp.common.util

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Publishes a locally set value right away and suppresses remote updates for [resetDelayMillis],
 * after which the last remote value is restored.
 */
class ValueRestorer<T>(
    private val resetDelayMillis: Long,
    private val remoteSuppressionDelayMillis: Long,
    private val scope: CoroutineScope,
) {

    private val valueStream = MutableStateFlow<Any?>(UNINITIALIZED)
    private val valueMutex = Mutex()

    private var suppressionJob: Job? = null
    private var suppressionResetJob: Job? = null
    private var remoteValue: Any? = UNINITIALIZED

    fun setLocalValue(value: T) {
        scope.launch {
            valueMutex.withLock {
                // Only a real change starts suppression, so setting the shown value again does not
                // restart the timer.
                if (valueStream.value != value) {
                    startSuppression()
                }

                valueStream.emit(value)
            }
        }
    }

    fun setRemoteValue(value: T) {
        scope.launch {
            valueMutex.withLock {
                remoteValue = value
                // While suppression runs, the remote value is stored but not shown.
                if (suppressionJob?.isActive == true) {
                    cancelSuppressionWithDelay()
                } else {
                    valueStream.emit(value)
                }
            }
        }
    }

    fun clearLocalValue() {
        // Cancelling the timer makes the restore happen now instead of after resetDelayMillis.
        suppressionJob?.cancel()
        scope.launch {
            emit()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun observe(): Flow<T> = valueStream.dropWhile { it == UNINITIALIZED }.map { it as T }

    private fun startSuppression() {
        suppressionJob?.cancel(CancellationException("Cancelling suppression job on start suppression"))
        suppressionJob = scope.launch {
            delay(resetDelayMillis)
            emit()
        }
    }

    private fun cancelSuppressionWithDelay() {
        // Early release is off unless it can fire before suppression ends, so 500 against 2000
        // allows it.
        if (remoteSuppressionDelayMillis >= resetDelayMillis) return

        suppressionResetJob?.cancel(CancellationException("Cancel suppression reset job on start of new one"))
        suppressionResetJob = scope.launch {
            delay(remoteSuppressionDelayMillis)
            valueMutex.withLock {
                // Suppression ends early only once the remote side reports the value already
                // shown.
                if (suppressionJob?.isActive == true && remoteValue == valueStream.value) {
                    clearLocalValue()
                }
            }
        }
    }

    private suspend fun emit() {
        valueMutex.withLock {
            // Until a remote value arrives, nothing is restored and the local value stays.
            if (remoteValue != UNINITIALIZED) {
                valueStream.emit(remoteValue)
            }
        }
    }

}
