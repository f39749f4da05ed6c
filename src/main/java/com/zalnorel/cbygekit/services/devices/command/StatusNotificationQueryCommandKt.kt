/*
 * Sends status queries and relays their notification flow, retrying failed attempts.
 * `sendQueryCommandWithRetry` returns a cold flow: each collection sends a fresh copy of the query
 * to MeshAddress.SELF and relays the notifications the send returns. Failures go to the optional
 * callback, and only the last attempt's failure is thrown to the collector. `ignoreResult` wraps a
 * query as a UnitDeviceCommand.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.get
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.controller.DeviceController
import com.zalnorel.cbygekit.services.devices.model.notification.StatusNotification
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.takeWhile

fun StatusNotificationQueryCommand<*>.ignoreResult(): UnitDeviceCommand = IgnoreResultDeviceCommand(this)

/**
 * send query command at least once result arrives otherwise command is repeated maxAttempts times
 * [duplicate] should return copy of command so it can be sent again multiple times
 *
 * Only an error produced by the status query is considered a failure
 */
fun <T : StatusNotification> DeviceController.sendQueryCommandWithRetry(
    command: StatusNotificationQueryCommand<T>,
    maxAttempts: Int,
    onFailure: ((failure: Throwable, attemptNumber: Int, maxAttempts: Int) -> Unit)? = null
): Flow<T> =
    flow {
        // With maxAttempts of zero or less the range is empty, so the flow completes without
        // sending anything.
        for (attemptNumber in 1..maxAttempts) {
            currentCoroutineContext().ensureActive()

            // Each attempt sends a new copy built with its attempt number, so the passed command
            // itself is not sent.
            val commandCopy = command.duplicate(attemptNumber)
            val result = sendMulticastCommand(commandCopy, MeshAddress.SELF)

            // A send error skips the notification flow; with maxAttempts 3, errors on attempts 1
            // and 2 are reported and retried, and the third is thrown.
            if (result is Err) {
                val error = result.error

                onFailure?.invoke(error, attemptNumber, maxAttempts)

                if (attemptNumber == maxAttempts) {
                    throw error
                } else {
                    // don't need to check resultFlow
                    continue
                }
            }

            result.get()?.let {
                var commandSucceeded = true

                // An error in the notification flow becomes a null sentinel, so takeWhile ends
                // collection normally and the loop retries; values emitted before the error have
                // already reached the collector.
                it.catch<T?> {
                    commandSucceeded = false
                    onFailure?.invoke(it, attemptNumber, maxAttempts)

                    if (attemptNumber == maxAttempts) {
                        throw it
                    }

                    emit(null)
                }
                    .takeWhile { e -> e != null }
                    .collect {
                        emit(checkNotNull(it) { "value is null" })
                    }

                if (commandSucceeded || attemptNumber == maxAttempts) {
                    return@flow
                }
            }

            // This is reached when the send gave no flow or the flow failed on an earlier attempt;
            // on the last attempt a missing flow ends quietly instead of throwing.
            if (attemptNumber == maxAttempts) {
                break
            }
        }
    }
