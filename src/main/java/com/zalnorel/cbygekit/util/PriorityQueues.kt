package com.zalnorel.cbygekit.util

import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Orders work by priority (URGENT first), then by order, so equal priorities run first come, first
 * served.
 */
data class PriorityKey(val priority: Priority, val order: Long = System.nanoTime()) : Comparable<PriorityKey> {
    override fun compareTo(other: PriorityKey): Int =
        compareValuesBy(this, other, { it.priority }, { it.order })

    companion object {
        fun default() = PriorityKey(Priority.DEFAULT)
    }
}

class PriorityRunnable(val priority: PriorityKey, private val block: () -> Unit) : Runnable, Comparable<PriorityRunnable> {
    override fun run() = block()

    override fun compareTo(other: PriorityRunnable): Int = priority.compareTo(other.priority)
}

/**
 * Runs at most maxThreads tasks at once; waiting PriorityRunnables are taken in priority order.
 */
class PriorityQueueExecutor(maxThreads: Int, threadFactory: ThreadFactory) : ThreadPoolExecutor(
    maxThreads, maxThreads, 0L, TimeUnit.MILLISECONDS, PriorityBlockingQueue<Runnable>(), threadFactory
)

/**
 * A dispatcher over a PriorityQueueExecutor: a coroutine's CoroutinePriority decides when it runs.
 */
class PriorityQueueDispatcher(maxThreads: Int, threadFactory: ThreadFactory) : CoroutineDispatcher() {
    private val executor = PriorityQueueExecutor(maxThreads, threadFactory)

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        executor.execute(PriorityRunnable(context[CoroutinePriority]?.priority ?: PriorityKey.default(), block::run))
    }
}

operator fun CoroutineDispatcher.plus(priority: PriorityKey): CoroutineContext = this + CoroutinePriority(priority)

/**
 * Names threads from nameFormat, with '#' replaced by a running number from 1.
 */
fun threadFactory(nameFormat: String): ThreadFactory {
    val count = AtomicInteger()
    return ThreadFactory { runnable -> Thread(runnable, nameFormat.replace("#", count.incrementAndGet().toString())) }
}
