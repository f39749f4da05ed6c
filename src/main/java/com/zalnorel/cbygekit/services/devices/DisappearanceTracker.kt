package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.foundation.LogLevel
import com.zalnorel.cbygekit.foundation.Logger
import com.zalnorel.cbygekit.services.devices.model.DeviceRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * A class responsible for tracking disappearance and appearance of items in a collection.
 *
 * @property oldItems The collection of items from the previous invocation.
 * @property newItems The collection of items from the current invocation.
 * @property log The logger used to log messages.
 * @property disappearedStates A mutable map that stores the disappearance state of items.
 * @property scope The coroutine scope used for launching coroutines.
 * @property mutex The mutex used for thread-safe operations.
 * @property keepAlive the duration to keep disappeared items before they are dropped.
 */
internal class DisappearanceTracker(
    private val oldItems: Collection<DeviceRecord?>,
    private val newItems: Collection<DeviceRecord?>,
    private val log: Logger,
    private val disappearedStates: MutableMap<DeviceRecord?, Pair<Job, MutableStateFlow<DeviceRecord?>>>,
    private val scope: CoroutineScope,
    private val mutex: Mutex,
    private val keepAlive: Long
) : suspend () -> Flow<Collection<DeviceRecord?>> {
    /**
     * Tracks the devices that have disappeared or appeared since the last invocation.
     *
     * @return A [Flow] that emits the new devices together with the disappeared devices still kept.
     */
    override suspend operator fun invoke(): Flow<Collection<DeviceRecord?>> {
        // devices that have disappeared since the last invocation
        val disappeared = (oldItems - newItems).onEach { item ->
            if (disappearedStates.containsKey(item)) {
                // An item can disappear again while an earlier entry is still kept. Its old job is
                // stopped and its old flow is set to null, so any combined flow still collecting
                // it drops it.
                disappearedStates[item]?.let { (job, flow) ->
                    // cancel any existing jobs for this item
                    if (job.isActive) {
                        job.cancel()
                    }
                    // set the flow's value to null
                    flow.value = null
                }
            }
            // launch a new job to track the disappearance of the item
            val job = scope.launch {
                // The coroutine runs in scope, so it outlives this call, and it takes the mutex
                // itself.
                DisappearedItemJob(
                    mutex = mutex,
                    log = log,
                    keepAlive = keepAlive,
                    disappearedStates = disappearedStates,
                    item = item
                )()
            }
            // This overwrites any earlier entry. The flow starts out holding the item, so the item
            // stays in the combined output.
            disappearedStates[item] = job to MutableStateFlow(item)
        }
        // devices that have appeared since the last invocation
        val appeared = (newItems - oldItems).onEach { item ->
            if (disappearedStates.containsKey(item)) {
                // A kept item that shows up again is about to come from newItems. Its entry is
                // nulled and removed so the item is not also emitted from its kept flow.
                disappearedStates[item]?.let { (job, flow) ->
                    // cancel any existing jobs for this item
                    if (job.isActive) {
                        job.cancel()
                    }
                    // set the flow's value to null
                    flow.value = null
                }
                // remove the item from the disappeared states
                disappearedStates.remove(item)
            }
        }
        // The message is built only when verbose logging is enabled for this tag.
        val level = LogLevel.VERBOSE
        val tag = log.getTag()
        if (log.isLoggable(tag = tag, level = level)) {
            val message = """
                disappeared:        $disappeared
                appeared:           $appeared
                disappearedStates:  ${disappearedStates.keys}
                """.trimIndent()
            val formatted = log.formatMessage(message, null)
            // A null from formatMessage means nothing is logged.
            if (formatted != null) {
                log.log(level, tag, formatted, null)
            }
        }
        // Combining zero flows would emit nothing, so with no kept items newItems is emitted once
        // directly.
        return if (disappearedStates.isEmpty()) {
            // early shortcut
            flowOf(newItems)
        } else {
            // The flows are copied into an array now. Entries added to or removed from the map
            // later do not change this combined flow.
            val flowArray = disappearedStates.values.map { it.second }
                .toTypedArray<Flow<DeviceRecord?>>()
            CombinedDeviceFlow(flowArray = flowArray, newItems = newItems)
        }
    }
}
