/*
 * Keeps one DeviceComponentRestorer per DeviceId, rebuilt from each remote device list, and lets
 * callers push local component changes to, or clear them from, the devices that match a predicate.
 * Nothing happens until setRemoteValue has run once: before that the map is null, every
 * predicate-based call does nothing, and observe emits nothing. After that, observe merges every
 * restorer's device flow into one list and resubscribes each time the map is replaced.
 */
package com.selrono.oneapp.util

import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.buildLocalComponents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Contains all the state required to update and restore devices in a [List] of [Device]s.
 *
 * Keeps one [DeviceComponentRestorer] per [Device], so local [Component] changes can be applied
 * to and cleared from any subset of the devices.
 */
class DeviceListComponentRestorer(private val delayMillis: Long,
                                  private val scope: CoroutineScope) {

    /**
     * Null means no remote list has arrived yet, and observe skips it through filterNotNull.
     */
    private val restorers = MutableStateFlow<Map<DeviceId, DeviceComponentRestorer>?>(null)

    fun setLocalComponent(component: Component, predicate: (device: Device) -> Boolean = { true }) {
        filter(restorers.value, predicate).forEach { restorer ->
            restorer.setLocalComponent(component)
        }
    }

    /**
     * Each matching device builds its own components from the command, so one command can give
     * different components per device. A restorer is skipped when its device is null or the build
     * returns null.
     */
    fun setLocalComponents(command: Command, predicate: (device: Device) -> Boolean = { true }) {
        filter(restorers.value, predicate).forEach { restorer ->
            restorer.getCurrentDevice()?.let { device ->
                device.buildLocalComponents(command)?.forEach { component ->
                    restorer.setLocalComponent(component)
                }
            }
        }
    }

    fun clearLocalValues(predicate: (device: Device) -> Boolean = { true }) {
        filter(restorers.value, predicate).forEach { restorer ->
            restorer.clearLocalValues()
        }
    }

    fun clearLocalValues(command: Command, predicate: (device: Device) -> Boolean = { true }) {
        filter(restorers.value, predicate).forEach { restorer ->
            restorer.clearLocalValues(command)
        }
    }

    fun setRemoteValue(devices: List<Device>) {
        val restorerMap = restorers.value ?: emptyMap()
        val newRestorerMap = hashMapOf<DeviceId, DeviceComponentRestorer>()

        // Reusing the restorer for a known id keeps its local state. Ids missing from the new list
        // are dropped: a map of {a, b} and a list of [b, c] gives {b kept, c new}.
        devices.forEach { device ->
            val restorer = restorerMap[device.id] ?: DeviceComponentRestorer(delayMillis, scope)
            restorer.setRemoteValue(device)
            newRestorerMap[device.id] = restorer
        }

        // Assigning a new map makes observe drop the old combined flow and subscribe to the new
        // restorers.
        restorers.value = newRestorerMap
    }

    /**
     * The emitted order follows the values of the HashMap built in setRemoteValue, so it need not
     * match the order of the list passed there.
     */
    fun observe(): Flow<List<Device>> = restorers
        .filterNotNull()
        .map { restorerMap ->
            restorerMap.values
        }
        .flatMapLatest { restorerList ->
            val flowList = restorerList.map { it.observe() }
            when {
                // An empty map emits an empty list directly instead of passing combine no flows.
                flowList.isEmpty() -> flowOf(emptyList())
                else -> combine(flowList) { it.toList() }
            }
        }

    private fun filter(restorerMap: Map<DeviceId, DeviceComponentRestorer>?,
                       deviceFilter: (device: Device) -> Boolean): List<DeviceComponentRestorer> {
        // Before the first setRemoteValue call there are no restorers, so callers get an empty
        // list.
        if (restorerMap == null) return emptyList()

        return mutableListOf<DeviceComponentRestorer>().apply {
            // A restorer with no current device never reaches the predicate and is left out.
            restorerMap.values.forEach { restorer ->
                restorer.getCurrentDevice()?.let { device ->
                    if (deviceFilter(device)) {
                        add(restorer)
                    }
                }
            }
        }
    }
}
