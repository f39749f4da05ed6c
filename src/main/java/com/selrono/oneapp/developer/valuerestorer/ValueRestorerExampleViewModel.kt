/*
 * Drives a developer demo screen where local edits and remote device values meet in restorers
 * before reaching the view state. The toggle goes straight to its restorer, while brightness and
 * color become commands applied to the device list restorer. The setRemote methods push the value
 * now shown back as the remote value. Each restorer's bound lambda copies what it yields into the
 * view state, and every emission of the device list flow is forwarded to the device list restorer.
 */
package com.selrono.oneapp.developer.valuerestorer

import androidx.lifecycle.viewModelScope
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.common.util.ValueRestorer
import com.selrono.oneapp.domain.colors.model.ColorControlMode
import com.selrono.oneapp.domain.colors.model.RGBColor
import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.home.devicecontrol.getAverageBrightness
import com.selrono.oneapp.home.devicecontrol.getRGBColor
import com.selrono.oneapp.util.CommandThrottler
import com.selrono.oneapp.util.DeviceListComponentRestorer
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class ValueRestorerExampleViewModel @Inject constructor() : BaseViewModel<ValueRestorerExampleViewState, Nothing>(
    ValueRestorerExampleViewState()
) {

    private val toggleRestorer: ValueRestorer<Boolean>
    private val deviceListRestorer: DeviceListComponentRestorer
    /**
     * Remote side of the device list: it starts with the two example devices, and only
     * setRemoteBrightness and setRemoteColor replace it.
     */
    private val remoteDevices: MutableStateFlow<List<Device>> = MutableStateFlow(
        listOf(
            EXAMPLE_DEVICE_1,
            EXAMPLE_DEVICE_2
        )
    )
    private val commandThrottler = CommandThrottler(500, viewModelScope)

    init {
        // The bound lambda runs with the current view state as receiver and returns the new state,
        // so a restored toggle replaces only the toggle field.
        toggleRestorer = ValueRestorer<Boolean>(3000, 250, viewModelScope).apply {
            bind(observe()) { toggle ->
                copy(toggle = toggle)
            }
        }

        deviceListRestorer = DeviceListComponentRestorer(
            3000,
            viewModelScope
        ).apply {
            // Each device list the restorer yields is logged, then reduced to one brightness and
            // one RGB value for the screen.
            bind(observe()) { devices ->
                logDeviceList(devices)
                copy(
                    brightness = devices.getAverageBrightness(),
                    rgb = devices.getRGBColor()
                )
            }
        }

        // When we get a new remote state value, update the remote restorer
        remoteDevices.onEach {
            // This also runs for the initial list, because a StateFlow hands its current value to
            // a new collector, so the restorer starts with both example devices as its remote
            // value.
            deviceListRestorer.setRemoteValue(it)
        }.launchIn(viewModelScope)
    }

    /* Toggle button handlers */

    fun setToggleState(value: Boolean) {
        toggleRestorer.setLocalValue(value)
    }

    /**
     * Reports the toggle now shown as the remote value, as if the device had confirmed it.
     */
    fun setRemoteToggleState() {
        val toggle = state.value.toggle
        Timber.d("Setting remote toggle state to toggle=$toggle")
        toggleRestorer.setRemoteValue(toggle)
    }

    /* Brightness handlers */

    fun setBrightness(value: Int) {
       sendCommand(Command.SetBrightness(value))
    }

    fun setRemoteBrightness() {
        val brightness = state.value.brightness
        Timber.d("Setting remote brightness state to value=$brightness")
        // Every device gets the brightness now shown; if the new list equals the old one, the
        // StateFlow emits nothing and the restorer is not called.
        remoteDevices.value = remoteDevices.value.map {
            it.update(Component.Brightness(brightness))
        }
    }

    /* Color handlers */

    fun setColor(color: RGBColor) {
        sendCommand(Command.SetColor(color))
    }

    fun setRemoteColor() {
        val color = state.value.rgb
        Timber.d("Setting remote color state to value=$color")
        // Passes RGB control mode along with the color; example device 1 starts in CCT mode.
        remoteDevices.value = remoteDevices.value.map {
            it.update(
                Component.Color(color),
                Component.ColorControlMode(ColorControlMode.RGB)
            )
        }
    }

    /**
     * The restorer's local components are updated on every call, before and independent of the
     * throttler.
     */
    private fun sendCommand(command: Command) {
        deviceListRestorer.setLocalComponents(command)
        Timber.d("Received command $command")
        commandThrottler.throttle(command) {
            viewModelScope.launch {
                Timber.d("Sending command $command")
            }
        }
    }


    /**
     * Logs each device's id, followed by its components one per line.
     */
    private fun logDeviceList(devices: List<Device>) {
        Timber.d("Updated device list")
        Timber.d("-----------------------------------------")
        devices.forEach {
            Timber.d("Device: ${it.id}")
            it.components.values.forEach {
                Timber.d("      $it")
            }
        }
    }
}
