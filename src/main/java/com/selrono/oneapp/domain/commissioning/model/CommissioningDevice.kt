/*
 * Immutable commissioning device: a model, a set of capability keys, and components mapped by key.
 * The secondary constructors key each component by its own key, and the id-taking ones also add an
 * Id component and its key. Reads go through get, and update returns a modified copy.
 */
package com.selrono.oneapp.domain.commissioning.model

import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.DeviceModel
import com.selrono.oneapp.domain.devices.model.classification

data class CommissioningDevice(
    val model: DeviceModel,
    val capabilities: Set<CommissioningComponentKey<*>>,
    val components: Map<CommissioningComponentKey<out CommissioningComponent>, CommissioningComponent>
) {
    /**
     * Duplicate keys among the components keep the last one, as associateBy does.
     */
    constructor(model: DeviceModel, capabilities: Set<CommissioningComponentKey<*>>, vararg components: CommissioningComponent) :
        this(model, capabilities, components.associateBy { it.key })

    constructor(model: DeviceModel, vararg components: CommissioningComponent) :
        this(model, components.map {it.key}.toSet(), components.associateBy { it.key })

    constructor(id: DeviceId, model: DeviceModel, capabilities: Set<CommissioningComponentKey<*>>, vararg components: CommissioningComponent) :
        this(model, capabilities+CommissioningComponent.Id.Key, components.associateBy { it.key }+(CommissioningComponent.Id.Key to CommissioningComponent.Id(id)))

    constructor(id: DeviceId, model: DeviceModel, vararg components: CommissioningComponent) :
        this(model,  components.map {it.key}.toSet()+CommissioningComponent.Id.Key, components.associateBy { it.key }+(CommissioningComponent.Id.Key to CommissioningComponent.Id(id)))

    val classification: DeviceClassification
        get() = model.classification

    /**
     * Throws IllegalStateException until an Id component is stored.
     */
    val id: DeviceId
        get() = get(CommissioningComponent.Id.Key)?.id
            ?: error("The device id has not been assigned yet")

    /**
     * Returns null when nothing is stored under the key.
     */
    operator fun <C : CommissioningComponent> get(key: CommissioningComponentKey<C>): C? =
        (components.get(key) as? C)

    /**
     * Copies the components into a new HashMap, so the original instance is unchanged;
     * capabilities stay as they were.
     */
    fun update(value: CommissioningComponent) =
        copy(
            components = HashMap(components).also { it[value.key] = value }
        )
}
