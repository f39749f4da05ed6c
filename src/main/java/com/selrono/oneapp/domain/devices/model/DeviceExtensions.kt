/*
 * Reads common values from a Device's components, falling back to null, false or an empty list
 * when a component is missing. It also links each container device in a list to the devices whose
 * Parent points at it.
 */
package com.selrono.oneapp.domain.devices.model

import com.selrono.oneapp.domain.groups.Group
import com.selrono.oneapp.domain.rooms.Room

/**
 * Properties and extension methods for Device
 */

val Device.requiresWakeup
    get() = supportsAll(Component.Sleep) && !reachable

/**
 * A device without a ConnectionState component counts as unreachable, and only Connected counts as
 * reachable, so Connecting does not.
 */
val Device.reachable: Boolean
    get() {
        val state: ConnectionState = get(Component.ConnectionState)?.state ?: return false
        return state == ConnectionState.Connected
    }

/**
 * Name of the device
 */
val Device.name: String?
    get() = get(Component.Name)?.name

val Device.room: Room?
    get() = get(Component.Room)?.room

val Device.group: Group?
    get() = get(Component.Group)?.group

val Device.children: List<Device>
    get() = get(Component.Children)?.children ?: emptyList()

/**
 * False when the restrictions component or its list is absent.
 */
fun Device.isFirmwareRestricted(component: ComponentKey<*>): Boolean {
    return get(Component.FirmwareRestrictions)?.restrictions?.contains(component) ?: false
}

fun Device.isSettingRestricted(component: ComponentKey<*>): Boolean {
    return get(Component.SettingsRestrictions)?.restricted?.contains(component) ?: false
}

/**
 * Creates children list and adds it to containers
 */
fun List<Device>.associateChildren() : List<Device> {
    // Devices without a Parent are dropped before grouping, so the non-null assertion on the
    // Parent below cannot fail.
    val associatedChildren = filter { device ->
        device[Component.Parent] != null
    }.groupBy {
        it[Component.Parent]!!.parentId
    }
    // List order is kept; devices that do not support Children are returned as they are.
    return map { device ->
        if (device.supportsAny(Component.Children.Key)) {
            // A container that no device names as parent gets an empty Children component.
            val children = associatedChildren[device.id] ?: emptyList()
            device.update(Component.Children(children))
        }  else {
            device
        }
    }
}
