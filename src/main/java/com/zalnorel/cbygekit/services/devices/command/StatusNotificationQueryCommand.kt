package com.zalnorel.cbygekit.services.devices.command

import androidx.collection.ArraySet
import com.zalnorel.cbygekit.foundation.util.Cancellable
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.notification.StatusNotification
import com.zalnorel.cbygekit.services.devices.telink.TelinkCommandDelegate
import com.zalnorel.cbygekit.services.devices.xlink.XlinkCommandDelegate
import com.zalnorel.cbygekit.util.Priority
import com.zalnorel.cbygekit.util.withTimeoutResult
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import kotlin.reflect.KClass
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.flow.transformWhile
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull

/**
 * A mesh command that sends a query and expects a response in terms of a [StatusNotification].
 */
abstract class StatusNotificationQueryCommand<T : StatusNotification>(
    private val notificationClass: KClass<out T>
) : DeviceCommand<T, Throwable>() {

    /**
     * Starts locked so no request goes out before the notification listener is collecting. Either
     * an observer (Telink's onStart, Xlink's onSubscription) or the ignoreResult branch unlocks it;
     * without that, the withLock in the execute methods would suspend forever.
     */
    private val executionMutex = Mutex(true)

    /**
     * A list of notification types that are expected as responses to this command.
     * When executed over Telink, these are registered with the delegate for the duration of this command.
     */
    protected open val expectedNotificationTypes: List<StatusNotification.Type> = emptyList()

    /**
     * When false, this command completes as soon as one response is received.
     * When true, a Telink command keeps listening until all expected devices have responded.
     */
    protected open val allowMultipleResponse: Boolean = false

    /**
     * When greater than zero, a timeout error is emitted once this amount of time has passed
     * without a new notification.
     */
    protected open val eachNotificationTimeoutMillis: Long = 0

    /**
     * Written from the listener setup and cleared from awaiters and cancellation in other
     * coroutines.
     */
    @Volatile
    private var notificationListenerJob: Job? = null

    @Volatile
    private var expectedNotificationTypesRegistration: Cancellable? = null

    /**
     * Replay lets awaitResult or awaitMulticastResult subscribe after responses were already
     * emitted and still see them, up to the last 32 results.
     */
    private val resultFlow =
        MutableSharedFlow<Result<T, Throwable>>(
            replay = 32,
        )

    protected open val requireTerminalNotification: Boolean = true

    final override suspend fun TelinkCommandDelegate.executeTelinkCommand(
        destination: MeshAddress
    ) {
        // With ignoreResult no observer runs, so the lock is released here for the send.
        if (ignoreResult)
            executionMutex.unlock()
        else
            initNotificationObserver(destination)

        executionMutex.withLock {
            // Runs only after the observer started. It is stored so onCompletion can cancel it
            // when the command ends.
            expectedNotificationTypesRegistration =
                registerExpectedNotificationTypes(expectedNotificationTypes)

            sendTelinkRequest(destination)
        }
    }

    private suspend fun TelinkCommandDelegate.initNotificationObserver(
        destination: MeshAddress
    ) {
        // ArraySet removes duplicates. Without element support, all elements of one device
        // collapse to its main device, so that device counts once toward containsAll.
        val expectedRecipients = ArraySet(
            getExpectedRecipients(destination)
                .map { if (supportsDeviceElements) it else it.mainDevice }
        )
        // With SELF as the only recipient, the filter below lets every notification through and
        // the first accepted response completes the command.
        val expectingResponseFromSelf = expectedRecipients.singleOrNull() == MeshAddress.SELF
        val devicesRespondedTo = ArraySet<MeshAddress>()

        var firstNotificationTimeoutJob: Job? = null
        this@StatusNotificationQueryCommand.notificationListenerJob = observeStatusNotifications()
            .onStart {
                // upon collection of notifications, unlock the mutex to allow the command to be sent
                executionMutex.unlock()

                eachNotificationTimeoutMillis.takeIf { it > 0 }?.let { timeout ->
                    // launch a timeout task
                    firstNotificationTimeoutJob = coroutineScope.launch {
                        delay(timeout)

                        // This only tears down the listener and the type registration. No Err is
                        // emitted, so awaiters end through their own timeout.
                        onCompletion(CancellationException("Response timeout"))
                    }
                }
            }
            // filter only the notifications we want to consider for this mesh command
            .filter { notification ->
                expectingResponseFromSelf ||
                        (if (supportsDeviceElements) notification.sourceAddress
                        else notification.sourceAddress.mainDevice) in expectedRecipients
            }
            .transformWhile<StatusNotification, StatusNotification> { notification ->
                if (notificationClass.isInstance(notification)) {
                    // isInstance above guarantees the type. The cast is unchecked only because T
                    // is erased.
                    @Suppress("UNCHECKED_CAST")
                    val response = notification as T

                    if (filterResponse(response)) {
                        // a matching response arrived, the first notification timeout no longer applies
                        firstNotificationTimeoutJob?.cancel()
                        firstNotificationTimeoutJob = null

                        resultFlow.emit(Ok(response))
                        // Emitted before returning the predicate, so the response that ends
                        // transformWhile still reaches the timeout stage downstream.
                        emit(notification)

                        // Returning false ends collection after this response. For multicast,
                        // listening continues until every expected recipient has answered at least
                        // once.
                        val res = when {
                            // only wait for one response, complete immediately
                            !allowMultipleResponse || expectingResponseFromSelf -> false

                            else -> {
                                // this is a multicast command, accumulate the source elements
                                devicesRespondedTo.add(
                                    if (supportsDeviceElements) response.sourceAddress
                                    else response.sourceAddress.mainDevice
                                )

                                // if we have received response from all of the expected devices,
                                // complete command. Otherwise, continue listening for new notifications.
                                !devicesRespondedTo.containsAll(expectedRecipients)
                            }
                        }

                        res
                    } else true
                } else true
            }
            .let {
                // mapLatest cancels the pending delay on each new item, so Err is emitted only
                // when the gap between items exceeds the timeout. Only responses that pass
                // filterResponse reach this point, so other traffic does not reset the timer.
                eachNotificationTimeoutMillis.takeIf { it > 0 }
                    ?.let { timeout ->
                        it.mapLatest {
                            delay(timeout)

                            resultFlow.emit(
                                Err(
                                    CancellationException(
                                        "Response timeout (timed out when no notification " +
                                                "for >$timeout ms)"
                                    )
                                )
                            )
                        }
                    }
                    ?: it
            }
            .catch { ex ->
                resultFlow.emit(Err(ex))
            }
            .onCompletion { ex ->
                this@StatusNotificationQueryCommand.onCompletion(ex)

                // Runs after the shared teardown, so the timeout job cannot fire after the command
                // has completed.
                firstNotificationTimeoutJob?.cancel(CancellationException("Command completed"))
            }
            .launchIn(coroutineScope)
    }

    private suspend fun XlinkCommandDelegate.initNotificationObserver(
        messageId: Int
    ) {
        var firstNotificationTimeoutJob: Job? = null

        this@StatusNotificationQueryCommand.notificationListenerJob = observeStatusNotifications()
            .onSubscription {
                // once subscribed to the notifications (which are not replayed), unlock the mutex
                // to allow the command to be sent
                executionMutex.unlock()

                // the first notification timeout will affect only the first notification
                val firstNotificationTimeoutMillis = this@StatusNotificationQueryCommand.firstNotificationTimeoutMillis
                // Unlike the Telink path, this timeout emits an Err, so awaiters fail at once
                // instead of waiting out their own timeout.
                if (firstNotificationTimeoutMillis > 0) {
                    // launch a timeout task to prevent indefinitely listening to device notifications
                    firstNotificationTimeoutJob = coroutineScope.launch {
                        delay(firstNotificationTimeoutMillis)

                        resultFlow.emit(
                            Err(
                                CancellationException(
                                    "Timed out waiting for first device notification " +
                                            "in $firstNotificationTimeoutMillis ms"
                                )
                            )
                        )
                    }
                }
            }
            // filter only the notifications we want to consider for this mesh command
            .filter { notification -> notification.messageId == messageId }
            .takeWhile { notification ->
                if (notificationClass.isInstance(notification)) {
                    @Suppress("UNCHECKED_CAST")
                    val response = notification as T
                    // A terminal notification cancels the first-notification timeout even if
                    // filterResponse rejects it below.
                    val isTerminal = isTerminalNotification(response)

                    if (isTerminal) {
                        // if this is a terminal notification, cancel timeout task
                        firstNotificationTimeoutJob
                            ?.apply {
                                cancel()
                                firstNotificationTimeoutJob = null
                            }
                    }

                    // Collection continues only while a terminal notification is required and this
                    // one is not terminal. With requireTerminalNotification false, the first
                    // accepted response ends it.
                    if (filterResponse(response)) {
                        resultFlow.emit(Ok(response))

                        // terminate the flow based on how the notification is found to be "terminal"
                        !(isTerminal || !requireTerminalNotification)
                    } else true
                } else true
            }
            .let {
                // Every notification with this messageId passes takeWhile, so any of them resets
                // this timer, not just accepted responses.
                eachNotificationTimeoutMillis.takeIf { it > 0 }
                    ?.let { timeout ->
                        it.mapLatest {
                            delay(timeout)

                            resultFlow.emit(
                                Err(
                                    CancellationException(
                                        "Response timeout (timed out when no notification " +
                                                "for >$timeout ms)"
                                    )
                                )
                            )
                        }
                    }
                    ?: it
            }
            .catch { ex ->
                resultFlow.emit(Err(ex))
            }
            .onCompletion {
                this@StatusNotificationQueryCommand.onCompletion(it)

                // unconditionally cancel the first notification timeout job
                firstNotificationTimeoutJob?.cancel(CancellationException("Command completed"))
            }
            .launchIn(coroutineScope)
    }

    final override suspend fun XlinkCommandDelegate.executeXlinkCommand(
        destination: MeshAddress
    ) {
        // Acquired before the observer starts, so the messageId filter can match the replies to
        // this request.
        val messageId = acquireMessageId()

        // With ignoreResult no observer runs, so the lock is released here for the send.
        if (ignoreResult)
            executionMutex.unlock()
        else
            initNotificationObserver(messageId)

        executionMutex.withLock {
            sendXlinkRequest(destination, messageId)
        }
    }

    /**
     * Sends the Telink request. Unsupported unless overridden.
     */
    internal open suspend fun TelinkCommandDelegate.sendTelinkRequest(
        destination: MeshAddress
    ) {
        throw UnsupportedOperationException()
    }

    /**
     * Sends the Xlink request. Unsupported unless overridden.
     */
    internal open suspend fun XlinkCommandDelegate.sendXlinkRequest(
        destination: MeshAddress,
        messageId: Int
    ) {
        throw UnsupportedOperationException()
    }

    /**
     * Filter which responses are of interest to this status notification query.
     */
    internal open suspend fun filterResponse(notification: T): Boolean = true

    /**
     * Whether the given notification ends the Xlink response sequence.
     */
    internal open suspend fun isTerminalNotification(notification: T): Boolean = false

    /**
     * The default timeout of the [StatusNotification] query, in milliseconds.
     */
    internal open val defaultResponseTimeoutMillis: Long get() = 10_000L

    /**
     * How long to wait for the first notification of Xlink commands.
     *
     * Defaults to [eachNotificationTimeoutMillis].
     */
    protected open val firstNotificationTimeoutMillis: Long get() = eachNotificationTimeoutMillis

    /**
     * Sentinel used by forceCompletion. awaitMulticastResult swallows it to end normally, while
     * awaitResult returns it as an Err.
     */
    private class CompletionException : CancellationException("Completion")

    /**
     * Awaits the result of this status notification query and suspends until it has completed.
     */
    override suspend fun awaitResult(timeoutMillis: Long?): Result<T, Throwable> {
        /**
         * A null timeout falls back to the default, 10_000 ms unless overridden.
         */
        val timeout = timeoutMillis ?: defaultResponseTimeoutMillis
        val completionResult = withTimeoutResult(timeout) {
            resultFlow.first()
        }
            .onSuccess {
                // Success and failure both tear down the listener and registration.
                onCompletion(null)
            }
            .onFailure {
                onCompletion(it)
            }

        return completionResult
    }

    /**
     * Fields are nulled after cancelling, so repeated calls from awaiters, flow completion and
     * cancellation are harmless.
     */
    private fun onCompletion(ex: Throwable?) {
        notificationListenerJob?.cancel(CancellationException("Cancelling notification listener on status notification query completion"))
        notificationListenerJob = null

        expectedNotificationTypesRegistration?.cancel()
        expectedNotificationTypesRegistration = null
    }

    override suspend fun onCancellation(ex: Exception) {
        // Emitted before teardown so current and later subscribers receive the cancellation cause
        // as a result.
        resultFlow.emit(Err(ex))
        onCompletion(ex)
    }

    /**
     * When [StatusNotificationQueryCommand] receives multiple notifications, it keeps listening
     * until all expected notifications have been received or until it times out.
     *
     * Invoke this method within your command to complete the subscription immediately,
     * optionally with an error.
     */
    protected suspend fun forceCompletion(ex: Exception?) {
        // A null exception signals normal completion through the shared sentinel.
        if (ex == null)
            resultFlow.emit(COMPLETION_RESULT)
        else
            resultFlow.emit(Err(ex))
    }

    private val thisCommand: StatusNotificationQueryCommand<T>
        get() = this

    override suspend fun awaitMulticastResult(timeoutMillis: Long?): Flow<T> =
        flow {
            val timeout = timeoutMillis ?: defaultResponseTimeoutMillis
            // resultFlow never completes. This flow ends only on timeout, which ends it quietly
            // without an error, or on a thrown Err.
            withTimeoutOrNull(timeout) {
                emitAll(
                    resultFlow.map { result ->
                        // Failures are emitted to this flow as exceptions
                        when (result) {
                            is Ok -> result.value
                            is Err -> throw result.error
                        }
                    }
                )
            }
        }
            .onCompletion { onCompletion(it) }
            .catch {
                // The forceCompletion sentinel ends the flow normally; every other failure reaches
                // the collector.
                if (it !is CompletionException)
                    throw it
            }

    override fun setPriority(priority: Priority): StatusNotificationQueryCommand<T> =
        apply { super.setPriority(priority) }

    override fun setTag(tag: String?): StatusNotificationQueryCommand<T> =
        apply { super.setTag(tag) }

    override fun setRetryCount(retryCount: Int?): StatusNotificationQueryCommand<T> =
        apply { super.setRetryCount(retryCount) }

    companion object {
        private val COMPLETION_RESULT = Err(CompletionException())
    }
}
