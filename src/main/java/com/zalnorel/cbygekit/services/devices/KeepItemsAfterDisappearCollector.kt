package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.foundation.Logger
import com.zalnorel.cbygekit.services.devices.model.DeviceRecord
import com.zalnorel.cbygekit.services.locations.withReentrantLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.sync.Mutex

/**
 * A class that keeps devices for a while after they disappear.
 *
 * @property mutex The mutex used to ensure thread safety.
 * @property log The logger used to log messages.
 * @property disappearedStates A map containing the states of disappeared devices.
 * @property scope The coroutine scope used for launching coroutines.
 * @property keepAlive the duration to keep a device after it disappears.
 */
internal class KeepItemsAfterDisappearCollector(
    private val mutex: Mutex,
    private val log: Logger,
    private val disappearedStates: MutableMap<DeviceRecord?, Pair<Job, MutableStateFlow<DeviceRecord?>>>,
    private val scope: CoroutineScope,
    private val keepAlive: Long
) {
    /**
     * Invokes the process of tracking and managing disappearing items in a collection.
     *
     * @param collector The Flow collector for the collected devices.
     * @param pair The Pair containing the old items and new items.
     */
    suspend operator fun invoke(
        collector: FlowCollector<Collection<DeviceRecord?>>,
        pair: Pair<Collection<DeviceRecord?>, Collection<DeviceRecord?>>
    ){
        // The first value is the previous collection and the second is the current one.
        val (oldItems, newItems) = pair
        val disappearanceTracker = DisappearanceTracker(
            oldItems = oldItems,
            newItems = newItems,
            log = log,
            disappearedStates = disappearedStates,
            scope = scope,
            mutex = mutex,
            keepAlive = keepAlive
        )
        // The tracker reads and writes disappearedStates only while holding the mutex. The jobs it
        // launches take the same mutex before they touch the map.
        val flow = mutex.withReentrantLock(action = disappearanceTracker)
        // Emitting happens after the lock is released. A combined flow of StateFlows never
        // completes, so this can suspend until cancelled, and holding the mutex here would block
        // the jobs.
        collector.emitAll(flow)
    }
}
