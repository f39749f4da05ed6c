/*
 * Drives a light control screen for the devices matched by the filter. Each user action becomes a
 * Command that is applied locally to the restorer and then passed through the throttler before it
 * is sent to the devices. Remote device state also flows into the restorer, and the restorer's
 * merged device list is mapped into the power, brightness and color fields of the view state.
 * Favorite colors are observed separately into colorFavorites, and saving a favorite or counting a
 * review trigger each launches a one-off coroutine.
 */
package com.selrono.oneapp.control.lighting.viewmodel

import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import com.selrono.oneapp.Complete
import com.selrono.oneapp.domain.colors.AddColorFavoriteUseCase
import com.selrono.oneapp.domain.colors.ObserveColorFavoritesUseCase
import com.selrono.oneapp.domain.colors.model.Color
import com.selrono.oneapp.domain.devices.ObserveDevicesUseCase
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase
import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.images.trueimage.ObserveTrueImagesUseCase
import com.selrono.oneapp.domain.locations.GetUserLocationUseCase
import com.selrono.oneapp.domain.reviews.IncrementReviewTriggerCounterUseCase
import com.selrono.oneapp.domain.reviews.ReviewTrigger
import com.selrono.oneapp.home.adapter.MultiDevicePowerState
import com.selrono.oneapp.home.devicecontrol.DeviceControlFilter
import com.selrono.oneapp.home.devicecontrol.getAverageBrightness
import com.selrono.oneapp.home.devicecontrol.getCCTColor
import com.selrono.oneapp.home.devicecontrol.getRGBColor
import com.selrono.oneapp.home.devicecontrol.getLightGroupColor
import com.selrono.oneapp.home.devicecontrol.getPowerState
import com.selrono.oneapp.util.CommandThrottler
import com.selrono.oneapp.util.DeviceListComponentRestorer
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class DeviceLightControlViewModel(
        initialState: LightControlViewState,
        private val observeDevicesUseCase: ObserveDevicesUseCase,
        observeTrueImagesUseCase: ObserveTrueImagesUseCase,
        getUserLocationUseCase: GetUserLocationUseCase,
        private val sendDeviceCommandUseCase: SendDeviceCommandUseCase,
        private val addColorFavoriteUseCase: AddColorFavoriteUseCase,
        private val observeColorFavoritesUseCase: ObserveColorFavoritesUseCase,
        private val incrementReviewTriggerCounterUseCase: IncrementReviewTriggerCounterUseCase,
        filter: DeviceControlFilter
) : LightControlViewModel(initialState, observeDevicesUseCase, observeTrueImagesUseCase, getUserLocationUseCase, filter) {

    /**
     * Every device list the restorer emits replaces the derived view state. isOn stays true unless
     * every device is off, and rgb falls back to DEFAULT_RGB_COLOR.
     */
    private val restorer = DeviceListComponentRestorer(10_000, viewModelScope).also {
        bind(it.observe()) { devices ->
            copy(
                    isOn = devices.getPowerState() != MultiDevicePowerState.AllOff,
                    brightness = devices.getAverageBrightness(),
                    lightGroupColor = devices.getLightGroupColor(),
                    cct = devices.getCCTColor(),
                    rgb = devices.getRGBColor(LightControlViewState.DEFAULT_RGB_COLOR)
            )
        }
    }

    private val throttler = CommandThrottler(350, viewModelScope)

    /**
     * This block must stay below the restorer and throttler properties, because Kotlin runs
     * initializers in declaration order and observeDevices already uses the restorer.
     */
    init {
        observeDevices()
        observeColorFavorites()
    }

    override fun togglePower() {
        // The flag is read from the current state, which already reflects commands applied
        // locally. Two quick taps therefore send true and then false.
        val power = !state.value.isOn
        sendCommand(Command.SetPower(power))
    }

    override fun updateColor(color: Color) {
        sendCommand(Command.SetCombo(true, color = color))
    }

    override fun updateBrightness(brightness: Int) {
        // A brightness of zero also turns the lights off. For example, 0 gives SetCombo(false,
        // brightness = 0), while 40 gives SetCombo(true, brightness = 40).
        val combo = Command.SetCombo(brightness != 0, brightness = brightness)
        sendCommand(combo)
    }

    override fun updateColorAndBrightness(brightness: Int, color: Color) {
        // At zero brightness the color is dropped and only an off combo is sent.
        if (brightness == 0) {
            sendCommand(Command.SetCombo(false, 0))
        } else {
            sendCommand(Command.SetCombo(true, brightness, color))
        }
    }

    override fun saveFavorite() {
        viewModelScope.launch {
            // The color is read inside the coroutine, so it is the inputColor at the moment the
            // coroutine runs.
            val color = state.value.inputColor
            addColorFavoriteUseCase(AddColorFavoriteUseCase.Params(color))
                .onSuccess { Timber.d("Saved favorite color $color") }
                .onFailure { Timber.e(it, "Failed to save favorite color $color") }
        }
    }

    override fun colorInteracted() {
        incrementReviewTrigger()
    }

    private fun observeDevices() {
        // Feed the remote device state into the restorer
        observeDevicesUseCase
                .observe(ObserveDevicesUseCase.Params(setOf(Component.Color.Key), filter.predicate))
                .catch { Timber.e(it, "Failed to observe devices") }
                .onEach { restorer.setRemoteValue(it) }
                .launchIn(viewModelScope)
    }

    /**
     * The local update comes first so the view state changes at once, even when the throttler
     * holds back or merges the network send.
     */
    private fun sendCommand(command: Command) {
        // Apply the command locally before the remote state catches up
        restorer.setLocalComponents(command)

        // Throttle the commands sent to the devices
        throttler.throttle(command) {
            viewModelScope.launch {
                // A failed send is only logged. The locally applied components are not reverted
                // here.
                sendDeviceCommandUseCase(SendDeviceCommandUseCase.Params(command, filter.predicate))
                        .onFailure { Timber.d(it, "Failed to send device command: $command") }
                        .onSuccess { Timber.d("Successfully sent device command: $command") }
            }
        }
    }

    private fun observeColorFavorites() {
        observeColorFavoritesUseCase.observe()
                .catch { e ->
                    Timber.e(e, "Failed to load color favorites")
                    // catch ends the flow, so after an error colorFavorites keeps the error until
                    // the view model is recreated.
                    setState { copy(colorFavorites = Complete.withError(e)) }
                }
                .onEach { favorites -> setState { copy(colorFavorites = Complete.withSuccess(favorites)) } }
                .launchIn(viewModelScope)
    }

    private fun incrementReviewTrigger() {
        // Every color interaction counts under the same DeviceColorUpdated trigger. The result is
        // only logged.
        val trigger = ReviewTrigger.DeviceColorUpdated
        viewModelScope.launch {
            incrementReviewTriggerCounterUseCase(IncrementReviewTriggerCounterUseCase.Params(trigger))
                    .onSuccess { Timber.i("Successfully increment $trigger counter") }
                    .onFailure { Timber.e(it, "Can't increment $trigger counter") }
        }
    }

}
