package com.selrono.oneapp.util

import com.selrono.oneapp.common.util.ValueRestorer
import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.ComponentKey
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.buildLocalComponents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart
import timber.log.Timber

class DeviceComponentRestorer(
    private val delayMillis: Long,
    private val scope: CoroutineScope
) {
    companion object {
        const val DEVICE_UPDATE_TIMEOUT = 10_000L
    }

    private val deviceState = MutableStateFlow<Device?>(null)
    private val restorers: MutableStateFlow<MutableMap<ComponentKey<*>, ValueRestorer<Component>>> = MutableStateFlow(HashMap())

    /**
     * Resubscribes whenever the restorer map is replaced, dropping flows of restorers no longer
     * present.
     */
    private val components = restorers.flatMapLatest { componentMap ->
        // A capability with no value yet (remote or local) counts as null, so it holds back no update.
        val flows = componentMap.values.map { it.observe().onStart<Component?> { emit(null) } }
        // Combining no flows would emit nothing, so a device without capabilities still gets an
        // empty list.
        if (flows.isEmpty()) {
            flowOf(emptyList())
        } else {
            combine(flows) { it.toList() }
        }
    }

    /**
     * Returns the current remote (actual) device state.
     */
    fun getCurrentDevice() = deviceState.value

    /**
     * Apply local changes due to the specified command.
     * (apply changes only to supported components, but ignoring their validity).
     */
    fun setLocalComponents(command: Command) {
        // Does nothing until the first setRemoteValue, since there is no device to build
        // components from.
        getCurrentDevice()?.let { device ->
            device.buildLocalComponents(command)?.forEach { component ->
                setLocalComponent(component)
            }
        }
    }

    /**
     * Set a local component value.
     */
    fun setLocalComponent(component: Component) {
        // Only keys in the latest device's capabilities have restorers; other components are
        // logged and dropped.
        val restorer = restorers.value[component.key]
        if (restorer == null) {
            Timber.d("Attempted to set unsupported local component $component on device ${deviceState.value?.id}")
        } else {
            restorer.setLocalValue(component)
        }
    }

    /**
     * Set remote (actual) device state.
     */
    fun setRemoteValue(device: Device) {
        // A fresh map is assigned rather than mutating the old one, so the StateFlow sees a new
        // value and emits.
        val newMap = HashMap<ComponentKey<*>, ValueRestorer<Component>>()

        val oldMap = restorers.value
        var current: ValueRestorer<Component>?
        var newRestorer: ValueRestorer<Component>

        // Existing restorers are reused so pending local values survive remote updates; restorers
        // for dropped capabilities are discarded.
        device.capabilities.forEach { key ->
            current = oldMap[key]
            newRestorer = current ?: ValueRestorer(delayMillis, 250L, scope)
            device[key]?.let { newRestorer.setRemoteValue(it) }
            newMap[key] = newRestorer
        }

        // Set device remote state
        deviceState.value = device

        // Assign new restorers
        restorers.value = newMap
    }

    /**
     * Clear local value from a [ValueRestorer]
     */
    fun clearLocalValue(componentKey: ComponentKey<*>) {
        restorers.value[componentKey]?.clearLocalValue()
    }

    /**
     * Clear local values for a command on this device, if possible.
     */
    fun clearLocalValues(command: Command) {
        getCurrentDevice()?.let { device ->
            device.buildLocalComponents(command)?.forEach { component ->
                clearLocalValue(component.key)
            }
        }
    }

    /**
     * Clear all local values for this device.
     */
    fun clearLocalValues() {
        val oldMap = restorers.value.values
        oldMap.forEach { component ->
            component.clearLocalValue()
        }
    }

    /**
     * Observe the device state with any active local changes applied.
     */
    fun observe() = combine(deviceState.filterNotNull(), components) { oldDevice, newComponents ->
        oldDevice.update(newComponents.filterNotNull())
    }
}
