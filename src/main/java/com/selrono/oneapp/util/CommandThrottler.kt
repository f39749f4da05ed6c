package com.selrono.oneapp.util

import com.selrono.oneapp.common.util.KeyValueThrottler
import com.selrono.oneapp.domain.devices.model.Command
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.reflect.KClass

/**
 * Sends commands keyed by their runtime class, so commands of the same type throttle each other
 * while different types run independently.
 */
class CommandThrottler(
    delayMillis: Long,
    scope: CoroutineScope
) {
    companion object {
        /**
         * Standard command delay to be used by default.
         */
        const val DEFAULT_COMMAND_DELAY = 350L
    }

    /**
     * Pending item after letting the inner [KeyValueThrottler] filter it.
     */
    private data class Pending(
        val command: Command,
        val sender: () -> Job,
        val timestamp: Long
    )

    /**
     * Job being repeatedly sent for the same type of message.
     */
    private data class Running(
        val command: Command,
        val job: Job,
        val timestamp: Long
    )

    /**
     * Internal throttler used to receive messages and cause delay for each command type.
     */
    private val throttler = KeyValueThrottler<KClass<out Command>, Pending>(delayMillis, scope)

    /**
     * Map of running jobs to prevent multiple runs, but ensure at least one is running.
     */
    private val jobs = HashMap<KClass<out Command>, Running>()
    /**
     * Serializes the read-and-replace of jobs so a job is never started while another of the same
     * type goes uncancelled.
     */
    private val mutex = Mutex()

    init {
        // Observe priority messages to serve.
        throttler.observe().onEach { (kc, pending) ->
            mutex.withLock {
                // Get last running command, if available.
                val running = jobs[kc]

                // Restarts only for a new type, a different command, or the same command at least
                // two delays after the last start (350 ms delay: 700 ms).
                if (
                    running == null ||  // A new command type was received
                    running.command != pending.command ||  // Drop in jobs, check command
                    (pending.timestamp - running.timestamp) >= delayMillis * 2  // No drop in jobs, check time
                ) {
                    // Cancel job if existing
                    running?.job?.cancel()

                    // Start running job.
                    jobs[kc] = Running(pending.command, pending.sender(), pending.timestamp)
                }
            }
        }.launchIn(scope)
    }

    /**
     * Throttle the provided command to the inner throttler to be sent as applicable.
     */
    fun throttle(command: Command, sender: () -> Job) {
        // Timestamp is taken on the call, before the throttler's delay, so the restart check
        // compares call times.
        throttler.sendValue(
            command::class,
            Pending(command, sender, System.currentTimeMillis())
        )
    }
}
