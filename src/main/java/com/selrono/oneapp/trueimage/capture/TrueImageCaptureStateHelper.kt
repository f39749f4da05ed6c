/*
 * Takes a snapshot of the lighting state of the devices a filter selects, drives them to
 * full-brightness white or to off, and can later replay the snapshot. captureInitialState groups
 * devices by the command that recreates their state and stores that map in initialState, which
 * restoreInitialState sends back. powerOn and powerOff send commands under a ten-second limit,
 * then watch the device stream for up to five seconds until the wanted state shows up. Commands
 * for different device groups run concurrently and their results merge into one Result. Call
 * captureInitialState before restoring, or restore has only the empty map to send.
 */
package com.selrono.oneapp.trueimage.capture

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.map
import com.selrono.oneapp.common.extensions.reduceCompletions
import com.selrono.oneapp.domain.colors.model.CCTColor
import com.selrono.oneapp.domain.colors.model.RGBColor
import com.selrono.oneapp.domain.devices.ObserveDevicesUseCase
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase
import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.extensions.mapCompositeError
import com.selrono.oneapp.home.adapter.MultiDevicePowerState
import com.selrono.oneapp.home.devicecontrol.DeviceControlFilter
import com.selrono.oneapp.home.devicecontrol.getColor
import com.selrono.oneapp.home.devicecontrol.getPowerState
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import timber.log.Timber

class TrueImageCaptureStateHelper(
    private val filter: DeviceControlFilter,
    private val sendDeviceCommandUseCase: SendDeviceCommandUseCase,
    private val observeDevicesUseCase: ObserveDevicesUseCase,
) {
    /**
     * Keyed by the command that reproduces a state, so devices in identical state share one
     * command. It stays empty until a capture succeeds, and a failed capture keeps the previous
     * value.
     */
    private var initialState: Map<Command, Set<DeviceId>> = emptyMap()

    /**
     * Grouping relies on equality of the Command values. Example: two bulbs on at brightness 50
     * with the same color, plus one plug that is off, give two keys: SetCombo(on, 50, color)
     * mapped to both bulb ids and SetPower(false) mapped to the plug.
     */
    suspend fun captureInitialState(): Result<Map<Command, Set<DeviceId>>, Throwable> = getSupportedDevices()
        .map { devices ->
            devices.groupBy { getCurrentState(it) }
                .mapValues { (_, devices) -> devices.map { it.id }.toSet() }
        }
        .also { result ->
            if (result is Ok)
                initialState = result.value
        }

    /**
     * Replays whatever the last successful capture stored.
     */
    suspend fun restoreInitialState(): Result<Unit, Throwable> =
        sendCommands(initialState)

    suspend fun powerOn(): Result<Unit, Throwable> {
        log.d("Sending power on commands")
        return sendPowerOn()
            .andThen {
                // Succeeds only once every device's current state equals its target command.
                // Otherwise it fails with the timeout error after STATE_TIMEOUT milliseconds.
                awaitDeviceState(STATE_TIMEOUT) {
                    it.all { d -> getCurrentState(d) == getTargetState(d) }
                }
            }
            .also {
                if (it is Ok)
                    log.d("Successfully powered on devices")
            }
            .also {
                if (it is Err)
                    log.w(it.error, "Failed to power on devices")
            }
    }

    suspend fun powerOff(): Result<Unit, Throwable> {
        log.d("Sending power off commands")
        return sendPowerOff()
            .andThen {
                log.d("Power off commands sent successfully waiting for power off state")
                awaitDeviceState(STATE_TIMEOUT) {
                    // Checks the combined power state rather than each device's command, so
                    // brightness and color are ignored when powering off.
                    it.getPowerState() == MultiDevicePowerState.AllOff
                }
            }
            .also {
                if (it is Ok)
                    log.d("Successfully powered off devices")
            }
            .also {
                if (it is Err)
                    log.w(it.error, "Failed to power off devices")
            }
    }

    // Waits until the supported devices match the given predicate or the timeout elapses
    private suspend fun awaitDeviceState(timeout: Long, state: (List<Device>) -> Boolean): Result<Unit, Throwable> =
        try {
            // takeWhile stops collecting at the first emission that matches the predicate, the
            // very first one included, so a state that already matches returns Ok at once. If no
            // emission matches, withTimeout throws. Only the timeout becomes an Err; other
            // exceptions from the flow propagate.
            withTimeout(timeout) {
                observeSupportedDevices()
                    .takeWhile { !state(it) }
                    .collect()

                Ok(Unit)
            }
        } catch (e: TimeoutCancellationException) {
            log.d("Timed out waiting for device state to match predicate")
            Err(e)
        }

    private suspend fun sendPowerOff(): Result<Unit, Throwable> =
        try {
            withTimeout(COMMAND_TIMEOUT) {
                // One command goes to every device the filter accepts, not only the power-capable
                // subset that observeSupportedDevices yields.
                sendDeviceCommandUseCase.invoke(
                    SendDeviceCommandUseCase.Params(
                        Command.SetPower(false),
                        filter.predicate
                    )
                )
            }
        } catch (e: TimeoutCancellationException) {
            log.d("Timed out trying to send power off command")
            Err(e)
        }

    private suspend fun sendPowerOn(): Result<Unit, Throwable> =
        try {
            withTimeout(COMMAND_TIMEOUT) {
                // The timeout covers both reading the device list and sending every grouped target
                // command.
                getSupportedDevices()
                    .map { devices ->
                        devices.groupBy { getTargetState(it) }
                            .mapValues { (_, devices) -> devices.map { it.id }.toSet() }
                    }
                    .andThen { sendCommands(it) }
            }
        } catch (e: TimeoutCancellationException) {
            log.d("Timed out trying to send power on commands")
            Err(e)
        }

    private suspend fun getSupportedDevices(): Result<List<Device>, Throwable> =
        try {
            // Takes only the first emission, a one-time snapshot of the current devices.
            Ok(observeSupportedDevices().first())
        } catch (e: Throwable) {
            // Rethrown so that coroutine cancellation still propagates instead of being turned
            // into an Err.
            if (e is CancellationException) {
                throw e
            }
            Err(e)
        }

    /**
     * Keeps the devices the filter accepts, and only those that support the power component.
     */
    private fun observeSupportedDevices() = observeDevicesUseCase.observe(
        ObserveDevicesUseCase.Params(
            componentKeys = setOf(Component.Color.Key, Component.SwitchBulbType.Key),
            predicate = { device -> filter.predicate(device) && device.supportsAll(Component.Power.Key) }
        )
    )

    /**
     * Starts one async call per distinct command, each aimed only at its own device ids.
     * coroutineScope waits for all of them, and the results are folded into one Result whose
     * errors are merged by mapCompositeError.
     */
    private suspend fun sendCommands(commands: Map<Command, Set<DeviceId>>): Result<Unit, Throwable> = coroutineScope {
        commands.map { (command, deviceIds) ->
            log.d("Send $command to ${deviceIds.joinToString()}")

            async {
                sendDeviceCommandUseCase.invoke(
                    SendDeviceCommandUseCase.Params(command) { deviceIds.contains(it.id) }
                )
            }
        }.awaitAll()
            .reduceCompletions()
            .mapCompositeError()
    }

    /**
     * Branch order matters. Color or color-temperature devices capture power, brightness and
     * color; brightness-only devices capture power and brightness; all others capture power alone.
     * A missing power component counts as off.
     */
    private fun getCurrentState(device: Device): Command = with(device) {
        when {
            supportsAny(Component.Color.Key, Component.ColorTemperature.Key) ->
                Command.SetCombo(
                    on = get<Component.Power>(Component.Power.Key)?.isOn == true,
                    brightness = get<Component.Brightness>(Component.Brightness.Key)?.brightness,
                    color = getColor(),
                )
            supportsAll(Component.Brightness.Key) ->
                Command.SetCombo(
                    on = get<Component.Power>(Component.Power.Key)?.isOn == true,
                    brightness = get<Component.Brightness>(Component.Brightness.Key)?.brightness,
                )
            else ->
                Command.SetPower(on = get<Component.Power>(Component.Power.Key)?.isOn == true)
        }
    }

    /**
     * Color temperature is checked before RGB, so a device supporting both gets the coolest white
     * temperature at brightness 100 rather than RGB white.
     */
    private fun getTargetState(device: Device): Command = with(device) {
        when {
            supportsAll(Component.ColorTemperature.Key) -> Command.SetCombo(
                on = true,
                brightness = 100,
                color = CCTColor.COOLEST
            )

            supportsAll(Component.Color.Key) -> Command.SetCombo(
                on = true,
                brightness = 100,
                color = RGBColor.WHITE
            )

            supportsAll(Component.Brightness.Key) -> Command.SetCombo(
                on = true,
                brightness = 100
            )

            else -> Command.SetPower(true)
        }
    }

    /**
     * Pairs the injected use cases with a filter chosen at runtime. Each create call returns a new
     * helper with its own empty snapshot.
     */
    class Factory @Inject constructor(
        private val sendDeviceCommandUseCase: SendDeviceCommandUseCase,
        private val observeDevicesUseCase: ObserveDevicesUseCase,
    ) {
        fun create(filter: DeviceControlFilter) = TrueImageCaptureStateHelper(
            filter = filter,
            sendDeviceCommandUseCase = sendDeviceCommandUseCase,
            observeDevicesUseCase = observeDevicesUseCase,
        )
    }

    companion object {
        /**
         * The getter builds a tagged tree on every access.
         */
        private val log: Timber.Tree
            get() = Timber.tag("TrueImageCaptureStateHelper")

        /**
         * In milliseconds, as passed to withTimeout. Command sending gets twice the time allowed
         * for the state to settle.
         */
        private const val COMMAND_TIMEOUT = 10000L
        private const val STATE_TIMEOUT = 5000L
    }
}
