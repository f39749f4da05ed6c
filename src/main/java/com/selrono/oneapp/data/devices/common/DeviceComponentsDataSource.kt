/*
 * Keeps the latest components of devices and exposes them as one flow of device to component set.
 * Callers register interest through trackComponents under a tracking id, and a collection job runs
 * for each device and key pair while any id holds it. Each job feeds observed lists into
 * updateComponents, which stores every component in a per-device, per-key ValueCache kept in a
 * StateFlow. deviceComponents rebuilds a combined flow whenever that map changes, and
 * stopTrackingComponents drops an id and cancels jobs no longer held.
 */
package com.selrono.oneapp.data.devices.common

import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.common.util.ValueCache
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.ComponentKey
import com.selrono.oneapp.domain.devices.model.DeviceId
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

abstract class DeviceComponentsDataSource(
    appDispatchers: AppDispatchers
) {
    /**
     * Scope on the IO dispatcher that runs the observer jobs and is handed to each ValueCache.
     */
    protected val stateScope = CoroutineScope(appDispatchers.io)

    /**
     * Max age given to the ValueCache created when a component with this key first arrives for a
     * device.
     */
    protected abstract fun cacheMaxAge(key: ComponentKey<*>): Long

    // A component key of a specific device
    data class DeviceComponent(
        val deviceId: DeviceId,
        val component: ComponentKey<*>
    )

    /**
     * Tracking ids for each device and key pair; if ids a and b hold one pair and a stops, b keeps
     * that pair observed.
     */
    private val deviceComponentSubscriptions: HashMap<DeviceComponent, Set<String>> = hashMapOf()

    // Map keeping track of all flows instances for each component
    private val deviceComponentJobs = hashMapOf<DeviceComponent, Job>()

    // Component value caches for each device
    private val _deviceComponents =
        MutableStateFlow<Map<DeviceId, Map<ComponentKey<*>, ValueCache<Component>>>>(emptyMap())
    /**
     * flatMapLatest drops the previous combined flow each time the cache map is replaced.
     */
    val deviceComponents: Flow<Map<DeviceId, Set<Component>>> =
        _deviceComponents
            .flatMapLatest { deviceComponentsCache ->
                combineDeviceComponents(deviceComponentsCache)
            }

    /**
     * Serializes the copy, change and publish of the cache map, so updates from different jobs do
     * not overwrite each other.
     */
    private val deviceComponentsMutex = Mutex()

    /**
     * Guards the subscription and job maps across trackComponents and stopTrackingComponents.
     */
    private val trackingMutex = Mutex()

    /**
     * Adds the deviceId and components to be tracked.
     * Once a value is emitted from any tracked component of any device, [deviceComponents] will emit the latest value
     */
    suspend fun trackComponents(trackingId: String, deviceId: DeviceId, componentKeys: Set<ComponentKey<*>>) = trackingMutex.withLock {
        toDeviceComponents(deviceId, componentKeys).forEach {
            // Adding to a set means the same id tracking a pair twice counts once.
            deviceComponentSubscriptions[it] = deviceComponentSubscriptions.getOrDefault(it, emptySet()) + trackingId
        }
        updateComponentsFlow()
    }

    private suspend fun updateComponentsFlow() {
        // Starts jobs for pairs that have ids and cancels them for pairs without; empty entries
        // are removed only after the loop, so the map does not change while it is iterated.
        deviceComponentSubscriptions.forEach { (it, trackingIds) ->
            if (trackingIds.isNotEmpty()) {
                addDeviceComponentFlow(it)
            } else {
                removeDeviceComponentFlow(it)
            }
        }
        deviceComponentSubscriptions.entries.removeAll { it.value.isEmpty() }
    }

    private suspend fun addDeviceComponentFlow(deviceComponent: DeviceComponent) {
        val deviceId = deviceComponent.deviceId

        val activeJob = deviceComponentJobs[deviceComponent]
        // A running job is reused, so tracking the same pair again starts no second collection; a
        // finished or cancelled job is replaced.
        if (activeJob?.isActive == true) {
            return
        } else {
            // The observer is chosen by the runtime class of the key; with no observer there is no
            // job and any stored one is dropped.
            val job = observers[deviceComponent.component::class.java]
                ?.observe(deviceId)
                ?.onEach { component -> updateComponents(deviceId, component) }
                ?.launchIn(stateScope)
            if (job != null) {
                deviceComponentJobs[deviceComponent] = job
            } else {
                removeDeviceComponentFlow(deviceComponent)
            }
        }
    }

    private fun removeDeviceComponentFlow(deviceComponent: DeviceComponent) {
        if (deviceComponentJobs.keys.contains(deviceComponent)) {
            deviceComponentJobs[deviceComponent]
                ?.cancel(CancellationException("Cancelling device component job on remove device component"))
            deviceComponentJobs.remove(deviceComponent)
        }
    }

    /**
     * Removes the [trackingId] from the list of tracked components
     */
    suspend fun stopTrackingComponents(trackingId: String) = trackingMutex.withLock {
        // Only removes the id from each set; the update that follows cancels jobs whose sets
        // became empty.
        deviceComponentSubscriptions.entries.forEach { entry ->
            deviceComponentSubscriptions[entry.key] = entry.value - trackingId
        }
        updateComponentsFlow()
    }

    private suspend fun updateComponents(deviceId: DeviceId, components: List<Component>) =
        updateComponents(deviceId, *components.toTypedArray())

    protected suspend fun updateComponents(
        deviceId: DeviceId,
        vararg components: Component
    ) {

        Timber.d("Updating device $deviceId components: ${components.joinToString()}")
        deviceComponentsMutex.withLock {
            // Works on copies and assigns a new map, so the map already held by the StateFlow is
            // never changed in place.
            val deviceComponentsCache = _deviceComponents.value.toMutableMap()
            val componentsCache = deviceComponentsCache.getOrDefault(deviceId, emptyMap()).toMutableMap()

            components.forEach { component ->
                componentsCache.getOrPut(component.key) {
                    ValueCache<Component>(cacheMaxAge(component.key), stateScope)
                }.put(component)
            }
            deviceComponentsCache[deviceId] = componentsCache
            _deviceComponents.value = deviceComponentsCache
        }
    }

    protected abstract val observers: Map<Class<out ComponentKey<*>>, ComponentObserver<DeviceId>>

    /**
     * Example: device A with caches for K1 and K2 yields one flow of A to both values, and
     * combining over devices gives a map of A to that set.
     */
    internal fun combineDeviceComponents(
        deviceComponentsCache: Map<DeviceId, Map<ComponentKey<*>, ValueCache<Component>>>
    ): Flow<Map<DeviceId, Set<Component>>> {
        return deviceComponentsCache
            .map { (deviceId, componentsMap) ->
                combineComponentsCacheToComponents(deviceId, componentsMap)
            }
            .run {
                // combine over no flows would emit nothing, so an empty cache map emits an empty
                // map instead.
                if (isEmpty()) {
                    flowOf(emptyList())
                } else {
                    combine(this) { it.toList() }
                }
            }
            .map { it.toMap() }
    }

    private fun combineComponentsCacheToComponents(
        deviceId: DeviceId,
        componentsMap: Map<ComponentKey<*>, ValueCache<Component>>
    ): Flow<Pair<DeviceId, Set<Component>>> {
        return componentsMap.map { it.value.observe() }
            .run {
                // Same empty case for a device without caches; null cache values are dropped
                // before the set is built.
                if (isEmpty()) {
                    flowOf(emptyList())
                } else {
                    combine(this) { it.toList() }
                }
            }
            .map { components -> deviceId to components.filterNotNull().toSet() }
    }

    private fun toDeviceComponents(deviceId: DeviceId, components: Set<ComponentKey<*>>): List<DeviceComponent> {
        return components.map { DeviceComponent(deviceId, it) }.distinct()
    }
}
