/*
 * Holds one device's components for a scene in an immutable map keyed by each component's own key,
 * so a device has at most one component per key. Each change (put, update, remove) copies the map
 * and returns a new instance, leaving the receiver untouched.
 */
package com.selrono.oneapp.domain.scenes

import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.ComponentKey
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.DeviceState

data class SceneDeviceState(
    val deviceId: DeviceId,
    val components: Map<ComponentKey<out Component>, Component>
) : DeviceState {

    /**
     * If two components share a key, associateBy keeps the later one.
     */
    constructor(id: DeviceId, vararg components: Component) : this(id, components.associateBy { it.key })

    /**
     * Returns null when the key is absent or the stored component is not a C, because the safe
     * cast yields null instead of throwing.
     */
    override fun <C : Component> get(key: ComponentKey<C>): C? {
        @Suppress("UNCHECKED_CAST")
        return components[key] as? C
    }

    /**
     * Convenience method to apply a new component and return an updated DeviceState instance.
     */
    fun put(component: Component): SceneDeviceState {
        val updatedComponents = components.toMutableMap()
        updatedComponents[component.key] = component
        return copy(components = updatedComponents)
    }

    fun update(
        vararg components: Component
    ): SceneDeviceState = update(components.toList())

    fun update(
        components: Collection<Component>
    ): SceneDeviceState = copy(
        components = this.components.toMutableMap()
            .also { components.forEach { component -> it[component.key] = component } }
    )

    fun remove(vararg components: ComponentKey<*>): SceneDeviceState =
        copy(components = this.components.toMutableMap().also { components.forEach(it::remove) })
}
