/*
 * Converts a scene action's component map to and from a list of polymorphic components, writing
 * only the map's values and rebuilding the keys on decode.
 */
package com.zalnorel.cbygekit.services.scenes

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// Encodes the component map as a plain list; each component carries its own key.
internal object SceneComponentMapSerializer : KSerializer<Map<SceneDeviceStateComponentKey<out SceneDeviceStateComponent>, SceneDeviceStateComponent>> {

    private val kSerializer = ListSerializer(SceneDeviceStateComponent.serializer())

    override fun deserialize(decoder: Decoder): Map<SceneDeviceStateComponentKey<out SceneDeviceStateComponent>, SceneDeviceStateComponent> {
        // associateBy keeps the last component when two in the list share a key, so duplicates
        // collapse silently instead of failing.
        return decoder.decodeSerializableValue(kSerializer).associateBy { it.key }
    }

    /**
     * Exposing the list descriptor tells formats that the wire shape is a list, matching what
     * serialize writes and deserialize reads.
     */
    override val descriptor: SerialDescriptor = kSerializer.descriptor

    override fun serialize(encoder: Encoder, value: Map<SceneDeviceStateComponentKey<out SceneDeviceStateComponent>, SceneDeviceStateComponent>) {
        encoder.encodeSerializableValue(kSerializer, value.values.toList())
    }
}
