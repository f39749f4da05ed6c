package com.selrono.oneapp.common.extensions

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

/**
 * Combining zero flows would complete without emitting, so an empty collection emits one empty
 * list instead.
 */
inline fun <reified T> Collection<Flow<T>>.combine(): Flow<List<T>> =
    if (isEmpty()) flowOf(emptyList())
    else combine(this) { it.toList() }

/** Returns a [Flow] that emits the latest value only at the most after [windowMillis] */
fun <T> Flow<T>.throttleLatest(windowMillis: Long): Flow<T> {
    // Conflation lets the upstream keep running and drop stale values while the collector is
    // suspended in delay, so the value emitted after each window is the newest one. The first
    // value is emitted at once.
    val flow = this.conflate()
    return flow {
        flow.collect {
            emit(it)
            delay(windowMillis)
        }
    }
}

/**
 * A [Flow] that emits a Long number (monotonically increasing from 0) with a fixed delay
 * interval between each event.
 * @param delayMillis the delay between each event in milliseconds
 * @param initialDelayMillis optional initial delay before the first event arrives
 */
fun interval(
    delayMillis: Long,
    initialDelayMillis: Long = 0L
) : Flow<Long> = flow {
    if (initialDelayMillis > 0)
        delay(initialDelayMillis)

    var counter = 0L
    while (true) {
        emit(counter++)
        delay(delayMillis)
    }
}

@Suppress("EXPERIMENTAL_API_USAGE")
suspend fun <V : Any?> Flow<V>.firstToResult(predicate: suspend (V) -> Boolean = { true }) : Result<V, Throwable> {
    return try {
        // A flow that completes with no matching value makes first throw NoSuchElementException,
        // which comes back as Err, as does a timeout.
        Ok(this.first(predicate))
    } catch (throwable: Throwable) {
        // let cancellation exceptions bubble, otherwise pass the exception as a result
        if (throwable is CancellationException && throwable !is TimeoutCancellationException) {
            throw throwable
        }
        else {
            Err(throwable)
        }
    }
}

fun <T> combineFlowList(vararg flows: Flow<List<T>>): Flow<List<T>> {
    // Nothing is emitted until every flow has emitted once; lists are joined in argument order,
    // e.g. [a] and [b, c] give [a, b, c].
    return combine(*flows) { it.toList().flatten() }
}
