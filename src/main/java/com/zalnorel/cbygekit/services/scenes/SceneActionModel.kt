/*
 * A serializable scene action pairs a target device and mesh address with a map of state
 * components, which callers read back typed by passing the matching component key.
 */
package com.zalnorel.cbygekit.services.scenes

import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.product.MeshAddressSerializer
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import kotlinx.serialization.Serializable

@Serializable
data class SceneActionModel(
    val targetDeviceId: DeviceId,
    @Serializable(with = MeshAddressSerializer::class) val targetMeshAddress: MeshAddress,
    @Serializable(with = SceneComponentMapSerializer::class) val states: Map<SceneDeviceStateComponentKey<out SceneDeviceStateComponent>, SceneDeviceStateComponent>,
) {
    @Suppress("UNCHECKED_CAST")
    operator fun <C : SceneDeviceStateComponent> get(key: SceneDeviceStateComponentKey<C>): C? {
        // C is erased at runtime, so this only checks for SceneDeviceStateComponent; a missing key
        // gives null, but a wrong component type under a key fails later where the caller uses it.
        return states[key] as? C
    }

    fun supports(key: SceneDeviceStateComponentKey<*>) = key in states
}
