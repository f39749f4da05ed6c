/*
 * Makes a device indicate itself, either by toggling a light's power several times or by sending
 * an identify command that is switched off after a timeout. startIndicate first stops any running
 * indication, then under the mutex sets the state ACTIVE and launches background work in a private
 * supervisor scope. That work takes the same mutex to restore the device and set the state
 * INACTIVE. stopIndicate cancels the work and waits until the shared state flow reports INACTIVE.
 */
package com.zalnorel.cbygekit.services.devices.usecase

import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.foundation.model.PowerState
import com.zalnorel.cbygekit.foundation.model.invert
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.product.ProductType
import com.zalnorel.cbygekit.services.devices.DeviceStateManager
import com.zalnorel.cbygekit.services.devices.command.IdentifyDeviceCommand
import com.zalnorel.cbygekit.services.devices.command.SetPowerStateCommand
import com.zalnorel.cbygekit.services.devices.controller.DeviceController
import com.zalnorel.cbygekit.services.devices.controller.RoutingDeviceController
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.IndicateDeviceState
import com.zalnorel.cbygekit.util.getOk
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.get
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Makes a device indicate its identity.
 */
class IndicateDeviceUseCase(
    private val deviceId: DeviceId,
    private val deviceType: DeviceType,
    private val deviceStateManager: DeviceStateManager,
    private val routingDeviceControllerProvider: () -> RoutingDeviceController,
) {
    /**
     * Parent of every background indication coroutine; stopIndicate cancels its children rather
     * than the job itself, so the scope stays usable for later starts.
     */
    private val supervisorJob = SupervisorJob()
    private val coroutineScope = CoroutineScope(supervisorJob)
    /**
     * Serialises state changes and device commands between starting, stopping and the background
     * endings.
     */
    private val mutex = Mutex()

    private val stateFlow = MutableStateFlow(IndicateDeviceState.INACTIVE)

    fun observeState(): StateFlow<IndicateDeviceState> = stateFlow

    suspend fun startIndicate(): Result<Unit, Throwable> {
        // Called before taking the lock because stopIndicate takes the same non-reentrant mutex
        // itself and would deadlock inside withLock.
        stopIndicate()

        return mutex.withLock {
            try {
                // Runs the start as a child of the supervisor job instead of the caller's job.
                withContext(supervisorJob) {
                    setState(IndicateDeviceState.ACTIVE)

                    val deviceController = routingDeviceControllerProvider.invoke()
                    // A Light or LightStrip blinks by power toggling; any other product type gets
                    // the identify command.
                    when (deviceType.productType) {
                        ProductType.Light, ProductType.LightStrip ->
                            startBlink(deviceController)

                        else ->
                            startIdentify(deviceController)
                    }
                }
            } catch (e: CancellationException) {
                // Cancelled while starting, the device is not indicating
                setState(IndicateDeviceState.INACTIVE)
                throw e
            }
        }.onFailure { setState(IndicateDeviceState.INACTIVE) }
    }

    private suspend fun startIdentify(deviceController: DeviceController): Result<Unit, Throwable> =
        deviceController.sendCommand(IdentifyDeviceCommand(true)).onSuccess {
            // ATOMIC start makes the coroutine begin running even if cancelled before it starts,
            // so its cleanup still runs and the state returns to INACTIVE.
            coroutineScope.launch(start = CoroutineStart.ATOMIC) {
                suspend fun endIdentify() {
                    mutex.withLock {
                        // Try to stop identifying
                        deviceController.sendCommand(IdentifyDeviceCommand(false))

                        setState(IndicateDeviceState.INACTIVE)
                    }
                }

                try {
                    delay(IDENTIFY_TIMEOUT)
                } catch (e: Throwable) {
                    // We're being cancelled (e.g. by stopIndicate()), turn off the identification immediately
                    withContext(NonCancellable) {
                        endIdentify()
                    }

                    throw e
                }

                // Turn off the identification when the timeout has elapsed
                withContext(NonCancellable) {
                    endIdentify()
                }
            }
        }

    private suspend fun startBlink(deviceController: DeviceController): Result<Unit, Throwable> {
        // Returns Ok at once without waiting for the blinking, so failures inside the launched
        // work never reach the caller.
        coroutineScope.launch(start = CoroutineStart.ATOMIC) {
            val originalPowerState = try {
                // A null power state falls back to ON, so the first toggle turns the light OFF.
                deviceStateManager.observePowerState().first()
            } catch (e: CancellationException) {
                // Cancelled before blinking began, the device was not toggled
                withContext(NonCancellable) {
                    mutex.withLock { setState(IndicateDeviceState.INACTIVE) }
                }
                throw e
            } ?: PowerState.ON.apply { log.i("Original power state is unknown") }

            performBlink(deviceController, originalPowerState)
        }

        return getOk()
    }

    private suspend fun performBlink(deviceController: DeviceController, originalPowerState: PowerState) {
        suspend fun restorePowerState() {
            mutex.withLock {
                deviceController.sendCommand(SetPowerStateCommand(originalPowerState))
                setState(IndicateDeviceState.INACTIVE)
            }
        }

        var powerState = originalPowerState
        // With BLINK_COUNT 3 this gives 6 toggles, each followed by a 1000 ms delay, about 6 s in
        // all; the even count ends on the original state.
        val toggleCount = BLINK_COUNT * 2

        try {
            repeat(toggleCount) {
                // Checks for cancellation before each toggle so a stop takes effect without
                // sending another command.
                currentCoroutineContext().ensureActive()

                powerState = powerState.invert()
                deviceController
                    .sendCommand(SetPowerStateCommand(powerState))
                    .get() ?: return // Stop blinking if there is a failure
                delay(BLINK_INTERVAL)
            }
        } finally {
            // Reset the power state, also when being cancelled (e.g. by stopIndicate())
            withContext(NonCancellable) {
                restorePowerState()
            }
        }
    }

    suspend fun stopIndicate(): Result<Unit, Throwable> {
        mutex.withLock {
            // Cancelling under the mutex keeps it from interleaving with a start or a background
            // ending that holds the lock.
            supervisorJob.cancelChildren()
        }

        // Waits at most 30 s; Ok is returned even if the wait times out.
        awaitInactiveState()

        return getOk()
    }

    private fun setState(state: IndicateDeviceState) {
        stateFlow.value = state
        log.v { "Indicate state @ $deviceId: $state" }
    }

    private suspend fun awaitInactiveState(timeoutMillis: Long = 30_000L) {
        withTimeoutOrNull(timeoutMillis) {
            // first returns at once if the state is already INACTIVE.
            stateFlow.first { it == IndicateDeviceState.INACTIVE }
        } ?: log.w("awaitInactiveState() timed out")
    }

    companion object {
        private val log = Logging.getLogger("IndicateDeviceUseCase")

        /**
         * Milliseconds, as passed to delay.
         */
        const val IDENTIFY_TIMEOUT = 2_800L
        const val BLINK_COUNT = 3
        const val BLINK_INTERVAL = 1_000L
    }
}
