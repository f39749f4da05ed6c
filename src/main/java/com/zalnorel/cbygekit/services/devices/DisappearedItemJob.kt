package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.foundation.Logger
import com.zalnorel.cbygekit.services.devices.model.DeviceRecord
import com.zalnorel.cbygekit.services.locations.withReentrantLock
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex

/**
 * Represents a [Job] for a disappeared device.
 *
 * This class encapsulates the functionality of invoking a coroutine action
 * for a disappeared device item using a reentrant lock.
 *
 * @property mutex The mutex used to ensure thread safety.
 * @property log The logger used for logging.
 * @property keepAlive The duration to keep alive the device.
 * @property disappearedStates The map containing the states of disappeared devices.
 * @property item The device information.
 * @constructor Creates an instance of the [DisappearedItemJob] class.
 */
internal class DisappearedItemJob(
    private val mutex: Mutex,
    private val log: Logger,
    private val keepAlive: Long,
    private val disappearedStates: MutableMap<DeviceRecord?, Pair<Job, MutableStateFlow<DeviceRecord?>>>,
    private val item: DeviceRecord?
) {
    /**
     * Invokes the specified action asynchronously.
     *
     * This method is a suspend function that can be called to execute an action asynchronously.
     * It uses the `withReentrantLock` function to ensure that only one execution of the action
     * is performed at a time.
     *
     */
    suspend operator fun invoke() = mutex.withReentrantLock(
        action = disappearedItemAction(
            log = log,
            keepAlive = keepAlive,
            disappearedStates = disappearedStates,
            item = item
        )
    )
}
