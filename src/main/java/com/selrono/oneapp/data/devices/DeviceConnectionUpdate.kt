/*
 * Applies a connection state and a matching set of settings restrictions to a device through
 * device.update, both taken from a shared mutable flag.
 */
package com.selrono.oneapp.data.devices

import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.ComponentKey
import com.selrono.oneapp.domain.devices.model.ConnectionState
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import kotlin.jvm.internal.Ref

/**
 * The BooleanRef is read on every invocation, so code that flips it elsewhere changes later
 * results without a new instance.
 */
class DeviceConnectionUpdate(private val connected: Ref.BooleanRef) : (Device) -> Device {
    override fun invoke(device: Device): Device {
        // When connected the set is empty; otherwise it is the device's capabilities with Name,
        // Delete and, for cameras, Room removed. For example, capabilities {Name, Delete, Room, X}
        // give {X} for a disconnected camera and {Room, X} for any other class.
        val settings = if (connected.element) emptySet<ComponentKey<*>>() else device.capabilities.toMutableSet().apply {
            // While disconnected, renaming and deleting are restricted
            remove(Component.Name.Key)
            remove(Component.Delete)

            // Cameras additionally have room assignment restricted
            if (device.classification == DeviceClassification.Camera) {
                remove(Component.Room.Key)
            }
        }

        return device.update(
            Component.ConnectionState(if (connected.element) ConnectionState.Connected else ConnectionState.Disconnected),
            Component.SettingsRestrictions(settings),
        )
    }
}
