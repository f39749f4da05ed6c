/*
 * Holds an immutable snapshot of one device: its id, its model, the capability keys it supports
 * and one component state per key. Capabilities and components are stored separately, so a
 * capability can be declared before its component exists. The first secondary constructor derives
 * capabilities from the components, and the second takes both. Every update helper returns a copy,
 * so callers must keep the returned Device.
 */
package com.selrono.oneapp.domain.devices.model

import com.selrono.oneapp.common.extensions.updateItem

data class Device(
    val id: DeviceId,
    val model: DeviceModel,
    val capabilities: Set<ComponentKey<*>>,
    val components: Map<ComponentKey<out Component>, Component>
) : DeviceState {

    /**
     * Capabilities become exactly the component keys. If two components share a key, associateBy
     * keeps the last one.
     */
    constructor(id: DeviceId, model: DeviceModel, vararg components: Component):
            this(id, model, components.map { it.key }.toSet(), components.associateBy { it.key })
    constructor(id: DeviceId, model: DeviceModel, capabilities: Set<ComponentKey<*>>, vararg components: Component):
            this(id, model, capabilities, components.associateBy { it.key })

    val classification: DeviceClassification
        get() = model.classification

    fun supportsAll(command: Command) = command.requiredCapabilities.all(capabilities::contains)
    fun supportsAll(vararg capabilities: ComponentKey<*>) = capabilities.all(this.capabilities::contains)
    fun supportsAny(vararg capabilities: ComponentKey<*>) = capabilities.any(this.capabilities::contains)

    /**
     * Checks only the stored components, while ifSupports checks only the capabilities set.
     */
    fun <C: Component> ifHasComponent(capability: ComponentKey<C>, block: (C) -> Unit) : Unit =
        this[capability]?.run(block) ?: Unit

    fun <C: Component> ifSupports(capability: ComponentKey<C>, block: () -> Unit) : Unit =
        if (supportsAll(capability)) block() else Unit

    /**
     * Returns null when no component is stored under the key.
     */
    override operator fun <C: Component> get(key: ComponentKey<C>): C? {
        return components[key] as? C
    }

    fun update(vararg components: Component): Device {
        return update(components.toList())
    }

    /**
     * Overwrites entries with the same key, keeps all other entries and leaves capabilities
     * unchanged.
     */
    fun update(components: Collection<Component>): Device {
        return copy(components = HashMap(this.components).apply {
            components.forEach { component ->
                this[component.key] = component
            }
        })
    }

    /**
     * Unlike update, drops every component that is not in the list.
     */
    fun replace(components: Collection<Component>): Device {
        return copy(components = components.associateByTo(HashMap()) { it.key })
    }

    fun <C : Component> update(
        key: ComponentKey<C>,
        reducer: C.() -> C?
    ): Device {
        return copy(components = components.updateItem(key) { reducer(this as C) })
    }

    fun removeComponents(vararg keys: ComponentKey<*>): Device {
        return copy(components = HashMap(components).apply {
            keys.forEach { remove(it) }
        })
    }
}
