/*
 * Drives the settings screen for one device. It watches a fixed set of that device's components,
 * feeds each remote snapshot into a DeviceComponentRestorer, and binds what the restorer emits
 * into view state as both the raw device and the mapped settings list. Each user action builds a
 * Command, applies it locally to the restorer first, then hands the network send to a
 * CommandThrottler along with that command. If a send fails, the restorer's local values for that
 * command are cleared. The nested Factory supplies the injected use cases and an empty initial
 * state for each device id.
 */
package com.selrono.oneapp.devices.settings

import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.Complete
import com.selrono.oneapp.devices.settings.items.DeviceSettings
import com.selrono.oneapp.devices.settings.items.DeviceSettingsMapper
import com.selrono.oneapp.domain.amazon.AmazonAccessTokenUseCase
import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase
import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.InnerRingSegment
import com.selrono.oneapp.domain.devices.model.TemperatureUnit
import com.selrono.oneapp.util.CommandThrottler
import com.selrono.oneapp.util.DeviceComponentRestorer
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The deviceId property is the device that is observed, and setThermostatTemperatureUnit sends to
 * it. The other command methods take their own deviceId parameter, which shadows this property, so
 * they send to whatever id the caller passes.
 */
class DeviceSettingsViewModel(
    initialState: DeviceSettingsViewState,
    internal val deviceId: DeviceId,
    private val observeDeviceUseCase: ObserveDeviceUseCase,
    private val sendDeviceCommandUseCase: SendDeviceCommandUseCase,
    private val requestAmazonTokenUseCase: AmazonAccessTokenUseCase,
    private val mapper: DeviceSettingsMapper
) : BaseViewModel<DeviceSettingsViewState, DeviceSettingsMessage>(initialState) {
    /**
     * Holds the remote device together with optimistic local command values. Its observe() output
     * is the path that writes a successful device and its mapped settings into state.
     */
    private val restorer: DeviceComponentRestorer
    /**
     * Every command method routes its network call through this instead of launching the send
     * directly.
     */
    private val throttler: CommandThrottler

    /**
     * Both vals are assigned here before observeDevice() runs, because the collector's onEach
     * writes into restorer. The restorer's output is bound to state first, so the first remote
     * snapshot already reaches the screen.
     */
    init {
        restorer = DeviceComponentRestorer(10000L, viewModelScope)
        restorer.observe()
            .bind { device -> copy(device = Complete.withSuccess(device), deviceSettings = mapper.map(device)) }

        throttler = CommandThrottler(350L, viewModelScope)

        observeDevice()
    }

    private fun observeDevice() {
        // Collection runs in viewModelScope, so it stops when the ViewModel is cleared. Emitted
        // devices only update the restorer, and state changes return through the binding made in
        // init.
        observeDeviceUseCase
            .observe(
                ObserveDeviceUseCase.Params(
                    deviceId = deviceId,
                    componentKeys = setOf(
                        Component.WiFiRssi.Key,
                        Component.WiFiDisconnectIndicator.Key,
                        Component.SwitchBulbType.Key,
                        Component.LightRingIndicator.Key,
                        Component.CameraNotifications.Key,
                        Component.InnerRingLight.Key,
                        Component.TemperatureUnit.Key,
                        Component.ThermostatEarlyOn.Key,
                        Component.ThermostatLock.Key,
                        Component.ThermostatSystemType.Key,
                        Component.ThermostatEcoModeSetting.Key,
                        Component.AutoOtaUpdate.Key
                    )
                )
            )
            .catch { e ->
                // After catch the flow completes and nothing retries e. Only `device` becomes an
                // error; deviceSettings keeps its last mapped value.
                Timber.e(e, "Failed to load device with id: $deviceId")
                setState { copy(device = Complete.withError(e)) }
            }
            .onEach { device ->
                restorer.setRemoteValue(device)
            }
            .launchIn(viewModelScope)
    }

    /**
     * The Amazon code is first exchanged for tokens. If that request fails, only a log is written:
     * nothing is set locally and no device command is sent.
     */
    fun setAlexaToken(deviceId: DeviceId, code: String) {
        Timber.d("setAlexaCode, deviceId = $deviceId")

        viewModelScope.launch {
            // onFailure and onSuccess are chained on the same result, so exactly one branch runs.
            requestAmazonTokenUseCase(AmazonAccessTokenUseCase.Params(code)).onFailure { error ->
                Timber.e(error, "Failed to Set Alexa Code for device with id: $deviceId")
            }.onSuccess { tokens ->
                val command = Command.SetAmazonToken(tokens)
                // The local copy is applied before the throttled send, so the restorer already
                // carries the tokens while the request is in flight.
                restorer.setLocalComponents(command)
                throttler.throttle(command) {
                    viewModelScope.launch {
                        val params = SendDeviceCommandUseCase.Params(deviceId, command)
                        sendDeviceCommandUseCase(params).onFailure { error ->
                            Timber.e(error, "Failed to Set Amazon Tokens for device with id: $deviceId")
                            // Removes the optimistic value that was set before throttling, because
                            // the device never accepted it.
                            restorer.clearLocalValues(command)
                        }.onSuccess {
                            Timber.d("Successfully Set Amazon Tokens for device with id: $deviceId")
                        }
                    }
                }
            }
        }
    }

    /**
     * This follows the same sequence as every command here: set the local value, send through the
     * throttler, and clear the local value on failure.
     */
    fun toggleNotifications(deviceId: DeviceId, enabled: Boolean) {
        val command = Command.ToggleNotifications(enabled)
        restorer.setLocalComponents(command)
        throttler.throttle(command) {
            viewModelScope.launch {
                sendDeviceCommandUseCase(SendDeviceCommandUseCase.Params(deviceId = deviceId, command = command))
                    .onFailure { error ->
                        Timber.e(error, "Failed to toggle notifications for device with id: $deviceId")
                        // Without this, a failed toggle would keep showing the locally set state.
                        restorer.clearLocalValues(command)
                    }
                    .onSuccess {
                        Timber.d("Successfully toggled notifications for device with id: $deviceId")
                    }
            }
        }
    }
    /**
     * The command is sent to the passed deviceId, which is not necessarily the id being observed.
     */
    fun setWiFiDisconnectIndicatorStatus(deviceId: DeviceId, enabled: Boolean) {
        val command = Command.SetWiFiDisconnectIndicator(enabled)
        restorer.setLocalComponents(command)
        throttler.throttle(command) {
            viewModelScope.launch {
                sendDeviceCommandUseCase(SendDeviceCommandUseCase.Params(deviceId = deviceId, command = command))
                    .onFailure { error ->
                        Timber.e(error, "Failed to Set WiFi Disconnect Indicator state for device with id: $deviceId")
                        restorer.clearLocalValues(command)
                    }
                    .onSuccess {
                        Timber.d("Successfully Set WiFi Disconnect Indicator state for device with id: $deviceId")
                    }
            }
        }
    }

    /**
     * The device takes all three ring segments in one command, so changing one segment resends the
     * current values of the other two.
     */
    fun setInnerRingLightSegment(
        deviceId: DeviceId,
        segmentKey: InnerRingSegment.Key,
        enabled: Boolean
    ) {
        // The segments are read from the current mapped settings. Because those come from the
        // restorer's output, earlier local overrides are included.
        val deviceSettings = state.value.deviceSettings.filterIsInstance<DeviceSettings.InnerRingLightSegmentItem>()
        // For example, suppose the items are ClockDisplay=true, TimerDisplay=false and
        // PrivacyModeLight=true, and TimerDisplay is set to true. The map becomes all true.
        // mapValues only visits keys that already exist, so a segmentKey with no item in state is
        // dropped. If two items share a key, associateBy keeps the last one.
        val values = deviceSettings.associateBy { it.key }.mapValues { entry ->
            if (entry.key == segmentKey) {
                enabled
            } else {
                entry.value.segmentEnabled
            }
        }
        // The arguments are positional in the order ClockDisplay, TimerDisplay, PrivacyModeLight.
        // A segment missing from state is sent as false.
        val command = Command.SetInnerRingLight(
            values[InnerRingSegment.Key.ClockDisplay] ?: false,
            values[InnerRingSegment.Key.TimerDisplay] ?: false,
            values[InnerRingSegment.Key.PrivacyModeLight] ?: false
        )
        restorer.setLocalComponents(command)
        throttler.throttle(command) {
            viewModelScope.launch {
                sendDeviceCommandUseCase(SendDeviceCommandUseCase.Params(deviceId = deviceId, command = command))
                    .onFailure { error ->
                        Timber.e(error, "Failed to SetInnerRingLight state for device with id: $deviceId")
                        // Clears the local copy of all three flags, not just the segment that was
                        // changed.
                        restorer.clearLocalValues(command)
                    }
                    .onSuccess {
                        Timber.d("Successfully SetInnerRingLight state for device with id: $deviceId")
                    }
            }
        }

    }

    /**
     * This method takes no id parameter, so the command goes to the observed deviceId property.
     */
    fun setThermostatTemperatureUnit(unit: TemperatureUnit) {
        val command = Command.SetThermostatTemperatureUnits(unit)
        restorer.setLocalComponents(command)
        throttler.throttle(command) {
            viewModelScope.launch {
                sendDeviceCommandUseCase(SendDeviceCommandUseCase.Params(deviceId = deviceId, command = command))
                    .onFailure { error ->
                        Timber.e(error, "Failed to set temperature units for the device with id: $deviceId")
                        restorer.clearLocalValues(command)
                    }
                    .onSuccess {
                        Timber.d("Successfully set temperature units for the device with id: $deviceId")
                    }
            }
        }
    }

    /**
     * The toggle's enabled value is written locally first, so it stays in the restorer until the
     * send fails or the restorer replaces it.
     */
    fun toggleThermostatEarlyOn(deviceId: DeviceId, enabled: Boolean) {
        val command = Command.ToggleThermostatEarlyOn(enabled)
        restorer.setLocalComponents(command)
        throttler.throttle(command) {
            viewModelScope.launch {
                sendDeviceCommandUseCase(SendDeviceCommandUseCase.Params(deviceId = deviceId, command = command))
                    .onFailure { error ->
                        Timber.e(error, "Failed to toggle EarlyOn for the thermostat with id: $deviceId")
                        restorer.clearLocalValues(command)
                    }
                    .onSuccess {
                        Timber.d("Successfully toggled EarlyOn for the thermostat with id: $deviceId")
                    }
            }
        }
    }

    /**
     * The lock flag follows the same sequence as the other toggles. A failed send clears only this
     * command's local value.
     */
    fun toggleThermostatLock(deviceId: DeviceId, enabled: Boolean) {
        val command = Command.ToggleThermostatLock(enabled)
        restorer.setLocalComponents(command)
        throttler.throttle(command) {
            viewModelScope.launch {
                sendDeviceCommandUseCase(SendDeviceCommandUseCase.Params(deviceId = deviceId, command = command))
                    .onFailure { error ->
                        Timber.e(error, "Failed to toggle Lock for the thermostat with id: $deviceId")
                        restorer.clearLocalValues(command)
                    }
                    .onSuccess {
                        Timber.d("Successfully toggled Lock for the thermostat with id: $deviceId")
                    }
            }
        }
    }

    /**
     * The OTA flag follows the same sequence: the local value is cleared on failure, and a
     * successful send only logs.
     */
    fun toggleAutoOtaUpdates(deviceId: DeviceId, enabled: Boolean) {
        val command = Command.ToggleAutoOtaUpdates(enabled)
        restorer.setLocalComponents(command)
        throttler.throttle(command) {
            viewModelScope.launch {
                sendDeviceCommandUseCase(SendDeviceCommandUseCase.Params(deviceId = deviceId, command = command))
                    .onFailure { error ->
                        Timber.e(error, "Failed to toggle AutoOtaUpdates for the device with id: $deviceId")
                        restorer.clearLocalValues(command)
                    }
                    .onSuccess {
                        Timber.d("Successfully toggled AutoOtaUpdates for the device with id: $deviceId")
                    }
            }
        }
    }

    /**
     * Holds the injected dependencies so that the runtime deviceId can be supplied later, through
     * create.
     */
    class Factory @Inject constructor(
        private val observeDeviceUseCase: ObserveDeviceUseCase,
        private val sendDeviceCommandUseCase: SendDeviceCommandUseCase,
        private val amazonAccessTokenUseCase: AmazonAccessTokenUseCase,
        private val mapper: DeviceSettingsMapper
    ) {
        /**
         * Each call builds a new ViewModel with a default DeviceSettingsViewState, and init
         * immediately begins observing the given id.
         */
        fun create(deviceId: DeviceId) =
            DeviceSettingsViewModel(
                DeviceSettingsViewState(),
                deviceId,
                observeDeviceUseCase,
                sendDeviceCommandUseCase,
                amazonAccessTokenUseCase,
                mapper
            )
    }
}
