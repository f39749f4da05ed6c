/*
 * Provides three flow helpers: one keeps items that left a collection flow visible for a grace
 * period, one merges a collection of flows into a list flow, and one emits a timed counter.
 * keepItemsAfterDisappear pairs each emission with the previous one, diffs them under a mutex, and
 * schedules a delayed removal for each vanished item. It then emits the current collection plus
 * every still-cached item by combining their state flows. The cache map is shared by the pipeline
 * and the removal jobs, so both touch it only inside the lock.
 */
package com.zalnorel.cbygekit.foundation

import com.zalnorel.cbygekit.services.locations.withReentrantLock
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.sync.Mutex

internal inline fun <reified T> Flow<Collection<T>>.keepItemsAfterDisappear(keepAlive: Long): Flow<Collection<T>> {
    val logger = Logging.getLogger("KeepItemsAfterDisappear").flag(false)

    // Removal jobs run in this scope, not in the collector's, so completion must cancel them
    // explicitly.
    val scope = CoroutineScope(EmptyCoroutineContext)
    val lock = Mutex()
    // Items that left the source collection, each with its removal job and the state it is still emitted from
    val disappearedStates = mutableMapOf<T, Pair<Job, MutableStateFlow<T?>>>()

    // Seeding with two empty lists makes the first emission diff against nothing. Source [a,b]
    // then [b] yields pairs ([],[a,b]) and ([a,b],[b]), so a disappears on the second emission.
    return this
        .scan(Pair<Collection<T>, Collection<T>>(emptyList(), emptyList())) { (_, old), new -> old to new }
        .flatMapLatest { (old, new) ->
            lock.withReentrantLock {
                val disappeared = old.minus(new)
                val appeared = new.minus(old)
                // An existing cache entry for the same element is cancelled and nulled first, so
                // the keepAlive countdown restarts.
                disappeared.forEach { element ->
                    disappearedStates[element]?.let { (job, stateFlow) ->
                        if (job.isActive) job.cancel()
                        stateFlow.value = null
                    }
                    val job = scope.launch {
                        //任务开始
                        logger.tag.let { tag ->
                            if (logger.isLoggable(tag, LogLevel.VERBOSE)) {
                                logger.formatMessage("start cache remove $element", null)
                                    ?.let { logger.log(LogLevel.VERBOSE, tag, it, null) }
                            }
                        }
                        // If the element reappears during this wait, the job is cancelled and
                        // never reaches the removal below.
                        delay(keepAlive)
                        lock.withReentrantLock {
                            logger.tag.let { tag ->
                                if (logger.isLoggable(tag, LogLevel.VERBOSE)) {
                                    logger.formatMessage("complete cache remove $element ${disappearedStates[element]}", null)
                                        ?.let { logger.log(LogLevel.VERBOSE, tag, it, null) }
                                }
                            }
                            // Nulling the state makes the running combine re-emit without the
                            // element, because filterNotNull drops it. Removing it from the map
                            // alone would wait for the next source emission.
                            disappearedStates[element]?.second?.value = null
                            disappearedStates.remove(element)
                        }
                    }
                    val stateFlow = MutableStateFlow<T?>(element)
                    disappearedStates[element] = job to stateFlow
                }
                appeared.forEach {
                    // Appeared elements that were never cached are skipped.
                    val (job, stateFlow) = disappearedStates[it] ?: return@forEach
                    if (job.isActive) job.cancel()
                    stateFlow.value = null
                    disappearedStates.remove(it)
                }
                logger.tag.let { tag ->
                    if (logger.isLoggable(tag, LogLevel.VERBOSE)) {
                        logger.formatMessage(
                            """
                disappeared:        $disappeared
                appeared:           $appeared
                disappearedStates:  ${disappearedStates.keys}
                """.trimIndent(), null
                        )?.let { logger.log(LogLevel.VERBOSE, tag, it, null) }
                    }
                }
                // flatMapLatest cancels the previous inner flow, so each source emission rebuilds
                // the output from the current cache.
                if (disappearedStates.isEmpty()) flowOf(new)
                else {
                    val t = disappearedStates.values.map { it.second }.toTypedArray()
                    // Cached items are appended after the current ones. With new [b] and cached a,
                    // the output is [b, a].
                    combine(*t) { new + it.filterNotNull() }
                }
            }
        }.onEach { result ->
            logger.tag.let { tag ->
                if (logger.isLoggable(tag, LogLevel.VERBOSE)) {
                    logger.formatMessage("result: $result", null)
                        ?.let { logger.log(LogLevel.VERBOSE, tag, it, null) }
                }
            }
        }.onCompletion {
            lock.withReentrantLock {
                // Cancelling pending removals and clearing the map under the lock keeps late jobs
                // from touching the cache after completion.
                scope.coroutineContext.cancelChildren()
                disappearedStates.clear()
            }
        }
}

internal inline fun <reified T> Collection<Flow<T>>.combine(): Flow<List<T>> {
    // An empty collection is handled separately and emits a single empty list.
    return if (isEmpty()) flowOf(emptyList()) else {
        this.toList().toTypedArray().let {
            // Emits only after every flow has emitted once, with results in the collection's
            // order.
            combine(*it) { results ->
                results.toList()
            }
        }
    }
}

/**
 * Emits 0 after the optional initial delay, then 1, 2, … every delayMillis. With initial 500 and
 * delay 1000, 0 comes at about 500 ms and 1 at about 1500 ms.
 */
internal fun interval(delayMillis: Long, initialDelayMillis: Long = 0): Flow<Long> = flow {
    if (initialDelayMillis > 0) delay(initialDelayMillis)
    var count = 0L
    emit(count++)
    // The loop never ends, so the collector must cancel it.
    while (true) {
        delay(delayMillis)
        emit(count++)
    }
}
