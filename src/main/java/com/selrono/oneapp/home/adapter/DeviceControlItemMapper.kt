/*
 * Turns a flat list of devices into the ordered rows of a device control screen: section headers,
 * spacers, aggregate room or group rows, and per-device rows. mapItems is the only entry point. It
 * drops devices that fail isControllable, sorts the rest into cameras, thermostats, room-assigned
 * devices and devices with no room, and then appends blocks in a fixed order: room or group block,
 * cameras, thermostats, unassigned devices. The builders turn single devices into rows through
 * mapToDeviceItems and build aggregate rows through mapToGroupItem. Named rows within a block are
 * ordered by the shared comparator, which is the only state the mapper holds.
 */
package com.selrono.oneapp.home.adapter

import com.selrono.oneapp.camera.CameraStreamState
import com.selrono.oneapp.control.lighting.toInt
import com.selrono.oneapp.domain.devices.camera.cameraState
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.domain.devices.model.group
import com.selrono.oneapp.domain.devices.model.name
import com.selrono.oneapp.domain.devices.model.room
import com.selrono.oneapp.domain.groups.Group
import com.selrono.oneapp.domain.images.trueimage.TrueImageSet
import com.selrono.oneapp.domain.locations.Permissions
import com.selrono.oneapp.domain.locations.UserRole
import com.selrono.oneapp.domain.rooms.Room
import com.selrono.oneapp.home.adapter.thermostat.mapToSensorItems
import com.selrono.oneapp.home.devicecontrol.allSupportsFanSpeed
import com.selrono.oneapp.home.devicecontrol.anySupportsBrightness
import com.selrono.oneapp.home.devicecontrol.anySupportsPower
import com.selrono.oneapp.home.devicecontrol.getAverageBrightness
import com.selrono.oneapp.home.devicecontrol.getBrightness
import com.selrono.oneapp.home.devicecontrol.getColor
import com.selrono.oneapp.home.devicecontrol.getControlItemState
import com.selrono.oneapp.home.devicecontrol.getFanSpeed
import com.selrono.oneapp.home.devicecontrol.getFanSpeeds
import com.selrono.oneapp.home.devicecontrol.isPoweredOn
import com.selrono.oneapp.home.devicecontrol.getLightGroupColor
import com.selrono.oneapp.home.devicecontrol.getPowerState
import com.selrono.oneapp.home.devicecontrol.DeviceControlFilter
import com.selrono.oneapp.home.tile.DeviceTileFilter

import java.util.Locale

import javax.inject.Inject

/**
 * Has no injected dependencies and no per-call state, so one instance can serve any number of
 * mapItems calls.
 */
class DeviceControlItemMapper @Inject constructor() {

    /**
     * Sorts by lowercased name using the default locale. Only dimmable, toggle and camera rows get
     * a key; every other row type gets null. compareBy places nulls first, so fan-speed and
     * thermostat rows, and named rows whose name is null, sort ahead of named rows. The sort is
     * stable, so those null-keyed rows keep their input order.
     */
    private val comparator = compareBy<DeviceControlItem> { item ->
        when (item) {
            is DeviceControlItem.DimmableItem -> item.name?.lowercase(Locale.getDefault())
            is DeviceControlItem.ToggleItem -> item.name?.lowercase(Locale.getDefault())
            is DeviceControlItem.CameraItem -> item.name?.lowercase(Locale.getDefault())
            else -> null
        }
    }

    /**
     * parentFilter chooses between the group layout and the room layout. tileFilter is used only
     * to hide the single camera header. images is keyed by the same filter objects built here, so
     * lookups depend on filter equality.
     */
    fun mapItems(
        devices: List<Device>,
        parentFilter: DeviceControlFilter?,
        tileFilter: DeviceTileFilter?,
        images: Map<DeviceControlFilter, TrueImageSet?> = emptyMap(),
        permissions: Permissions
    ): List<DeviceControlItem> {
        val items = mutableListOf<DeviceControlItem>()
        // Cameras and thermostats always pass this filter. Other devices are dropped unless they
        // pass the capability check in isControllable.
        val allDevices = devices.filter { device -> device.isControllable }
        val filteredDevices = mutableListOf<Device>()
        val unassignedDevices = mutableListOf<Device>()
        val cameras = mutableListOf<Device>()
        val thermostats = mutableListOf<Device>()

        // Classification is checked before room, so a camera or thermostat that has a room still
        // lands in its own bucket, never in the room block.
        allDevices.forEach { device ->
            when {
                device.classification == DeviceClassification.Camera -> {
                    cameras.add(device)
                }
                device.classification == DeviceClassification.Thermostat -> {
                    thermostats.add(device)
                }
                device.room != null -> { filteredDevices.add(device) }
                else -> { unassignedDevices.add(device) }
            }
        }

        // Place Devices with a room assignment into group items or a device items
        when (parentFilter) {
            is DeviceControlFilter.GroupFilter -> {
                // The group is taken from the first room-assigned device only, and every
                // room-assigned device is passed along with it. If that first device has no group,
                // the group block is skipped entirely, while cameras, thermostats and unassigned
                // devices are still added below.
                filteredDevices.firstOrNull()?.group?.let { group ->
                    items.addAll(buildSingleGroupItems(group, filteredDevices, images, permissions))
                }
            }
            else -> {
                // The !! throws NullPointerException if a device passed the room != null check but
                // has no Room component.
                val byRoom = filteredDevices.groupBy { device -> device[Component.Room.Key]!!.room }
                // The single-room detail layout is used only when exactly one room exists and no
                // device lacks a room. Example: three lights in one room plus one unassigned lamp
                // gives one room key but a non-empty unassigned list, so the multi-room layout is
                // used with a single room row. When there are no room-assigned devices, the map is
                // empty and the multi-room builder returns nothing.
                if (byRoom.size == 1 && unassignedDevices.isEmpty()) {
                    items.addAll(buildSingleRoomItems(byRoom.keys.first(), filteredDevices, images, permissions))
                } else {
                    items.addAll(buildMultiRoomItems(byRoom, permissions))
                }
            }
        }

        // Place Cameras
        if (cameras.isNotEmpty()) {
            // Only the camera builder receives tileFilter, and the only thing it decides is
            // whether a header is shown.
            items.addAll(buildCameraItems(cameras, tileFilter, images, permissions))
        }

        // Place Thermostats
        if (thermostats.isNotEmpty()) {
            // Thermostat rows get no section header and are not sorted, so they keep the order of
            // the input list.
            items.addAll(mapToDeviceItems(thermostats, images, permissions))
        }

        if (unassignedDevices.isNotEmpty()) {
            items.add(DeviceControlItem.SectionHeader(DeviceControlItem.SectionHeader.Type.UnassignedDevices))
            // Only this block of device rows is sorted. The header is added first so it stays
            // above the sorted rows.
            items.addAll(mapToDeviceItems(unassignedDevices, images, permissions).sortedWith(comparator))
        }

        return items
    }

    // Groups Items

    private fun buildSingleGroupItems(
        group: Group,
        devices: List<Device>,
        images: Map<DeviceControlFilter, TrueImageSet?>,
        permissions: Permissions
    ): List<DeviceControlItem> {
        val items = mutableListOf<DeviceControlItem>()
        // Rows come back only for devices that match a branch in mapToDeviceItems, so the size
        // check below counts rows, not devices.
        val deviceItems = mapToDeviceItems(devices, images, permissions)
        if (deviceItems.isNotEmpty()) {
            if (deviceItems.size > 1) {
                // Uses the group's own roomId. This filter must equal the caller's key for the
                // images lookup to find an image set.
                val filter = DeviceControlFilter.GroupFilter(group.id, group.roomId)
                // The aggregate header block is shown only when there are at least two device
                // rows. It aggregates over all the devices, not just the rows.
                items.addAll(mapToHeaderItems(devices, group.id, group.name, filter, images[filter], permissions))
            }
            items.add(DeviceControlItem.SectionHeader(DeviceControlItem.SectionHeader.Type.Devices))
            items.addAll(deviceItems.sortedWith(comparator))
        }
        return items
    }

    // Room Items

    private fun buildSingleRoomItems(
        room: Room,
        devices: List<Device>,
        images: Map<DeviceControlFilter, TrueImageSet?>,
        permissions: Permissions
    ): List<DeviceControlItem> {
        val items = mutableListOf<DeviceControlItem>()
        val unfilteredItems = mutableListOf<DeviceControlItem>()
        // Devices without a group collect under the null key and become individual rows.
        val byGroup = devices.groupBy { device -> device.group }
        byGroup.forEach { (group, groupDevices) ->
            if (group != null) {
                val filter = DeviceControlFilter.GroupFilter(group.id, room.id)
                // hasChildren is true because a group row inside a room stands for several
                // devices. The result is null when no device in the group supports fan speed,
                // brightness or power, and such a group then adds no row.
                val item = mapToGroupItem(
                    groupDevices,
                    group.id,
                    group.name,
                    filter,
                    true,
                    images[filter],
                    permissions
                )
                if (item != null) {
                    unfilteredItems.add(item)
                }
            } else {
                unfilteredItems.addAll(mapToDeviceItems(groupDevices, images, permissions))
            }
        }

        if (unfilteredItems.isNotEmpty()) {
            // Example: one group holding four lights yields a single row, so no All Devices header
            // is added. One group plus one ungrouped lamp yields two rows, so the header is added,
            // aggregating every device in the room.
            if (unfilteredItems.size > 1) {
                val filter = DeviceControlFilter.RoomFilter(room.id)
                items.addAll(mapToHeaderItems(devices, room.id, room.name, filter, images[filter], permissions))
            }
            items.add(DeviceControlItem.SectionHeader(DeviceControlItem.SectionHeader.Type.Devices))
            items.addAll(unfilteredItems.sortedWith(comparator))
        }

        return items
    }

    private fun buildMultiRoomItems(
        rooms: Map<Room, List<Device>>,
        permissions: Permissions
    ): List<DeviceControlItem> {
        val items = mutableListOf<DeviceControlItem>()
        // Builds one aggregate row per room, with no image set. groupBy never produces an empty
        // list, so hasChildren is true for each room.
        val groupItems = rooms.map { (room, roomDevices) ->
            mapToGroupItem(
                roomDevices,
                room.id,
                room.name,
                DeviceControlFilter.RoomFilter(room.id),
                roomDevices.isNotEmpty(),
                null,
                permissions
            )
        }
        // Rooms with no aggregate row are dropped. The Spacer is added only when at least one room
        // row remains.
        val filteredItems = groupItems.filterNotNull().sortedWith(comparator)
        if (filteredItems.isNotEmpty()) {
            items.add(DeviceControlItem.Spacer)
            items.addAll(filteredItems)
        }
        return items
    }

    // Camera Items

    private fun buildCameraItems(
        cameras: List<Device>,
        tileFilter: DeviceTileFilter?,
        images: Map<DeviceControlFilter, TrueImageSet?>,
        permissions: Permissions
    ): List<DeviceControlItem> {
        val items = mutableListOf<DeviceControlItem>()

        // Cameras without a Room component all share the null key. groupBy keeps keys in order of
        // first appearance, which fixes the order of the per-room sections.
        cameras.map { device ->
            val component = device[Component.Room.Key]
            component?.room to device
        }.groupBy(
            keySelector = { it.first },
            valueTransform = { it.second }
        ).run {
            // A single key means all cameras share one room, or all have none. That block gets one
            // untitled header, and gets no header at all when a tile filter is set. With several
            // keys, each room gets a header carrying its name, with a null name for the no-room
            // key, whether or not a tile filter is set.
            if (this.keys.size == 1) {
                if (tileFilter == null) {
                    items.add(DeviceControlItem.SectionHeader(DeviceControlItem.SectionHeader.Type.Cameras))
                }
                items.addAll(mapToDeviceItems(this.values.first(), images, permissions).sortedWith(comparator))
            } else {
                forEach { (room, devices) ->
                    items.add(DeviceControlItem.SectionHeader(
                        DeviceControlItem.SectionHeader.Type.Cameras,
                        room?.name
                    ))
                    items.addAll(mapToDeviceItems(devices, images, permissions).sortedWith(comparator))
                }
            }
        }

        return items
    }

    // Util Mapping Functions

    private fun mapToHeaderItems(
        devices: List<Device>,
        id: String,
        name: String,
        filter: DeviceControlFilter,
        images: TrueImageSet?,
        permissions: Permissions
    ): List<DeviceControlItem> {
        val items = mutableListOf<DeviceControlItem>()
        // The aggregate row is built with hasChildren false. If mapToGroupItem returns null,
        // neither the header nor a row is added and the list stays empty.
        mapToGroupItem(devices, id, name, filter, false, images, permissions)?.also { item ->
            items.add(DeviceControlItem.SectionHeader(DeviceControlItem.SectionHeader.Type.AllDevices))
            items.add(item)
        }
        return items
    }

    private fun mapToDeviceItems(
        devices: List<Device>,
        images: Map<DeviceControlFilter, TrueImageSet?>,
        permissions: Permissions
    ): List<DeviceControlItem> {
        val items = mutableListOf<DeviceControlItem>()
        // Classification wins over capability, and brightness wins over power. A device supporting
        // both becomes a dimmable row. A device matching no branch is skipped without a row. Only
        // dimmable and toggle rows look up an image set, keyed by a DeviceFilter for the device
        // id.
        devices.forEach { device ->
            when {
                device.classification == DeviceClassification.Camera -> {
                    items.add(device.toCameraItem())
                }
                device.classification == DeviceClassification.FanSpeedSwitch -> {
                    items.add(device.toFanSpeedSwitchItem())
                }
                device.classification == DeviceClassification.Thermostat -> {
                    items.add(device.toThermostatItem())
                }
                device.supportsAll(Component.Brightness.Key) -> {
                    val filter = DeviceControlFilter.DeviceFilter(device.id)
                    items.add(device.toDimmable(images[filter], permissions))
                }
                device.supportsAll(Component.Power.Key) -> {
                    val filter = DeviceControlFilter.DeviceFilter(device.id)
                    items.add(device.toToggleable(images[filter], permissions))
                }
            }
        }
        return items
    }

    /**
     * Branch order sets the row type: fan speed requires every device to support it, while
     * brightness and power need any one device. isOn is true unless the power state is AllOff, so
     * a group with one light on and one off reads as on. Returns null when none of the three
     * branches applies.
     */
    private fun mapToGroupItem(
        devices: List<Device>,
        id: String,
        name: String,
        filter: DeviceControlFilter,
        hasChildren: Boolean,
        images: TrueImageSet?,
        permissions: Permissions
    ): DeviceControlItem? {
        return when {
            devices.allSupportsFanSpeed() -> DeviceControlItem.FanSpeedSwitchItem(
                id = id,
                name = name,
                speeds = devices.getFanSpeeds(),
                isOn = devices.getPowerState() != MultiDevicePowerState.AllOff,
                filter = filter,
                hasChildren = hasChildren,
                state = devices.getControlItemState()
            )
            devices.anySupportsBrightness() -> DeviceControlItem.DimmableItem(
                id = id,
                name = name,
                brightness = devices.getAverageBrightness(),
                color = devices.getLightGroupColor().toInt(),
                isOn = devices.getPowerState() != MultiDevicePowerState.AllOff,
                supportedActions = getSupportedActions(devices, filter, permissions),
                filter = filter,
                hasChildren = hasChildren,
                state = devices.getControlItemState(),
                trueImageSet = images
            )
            devices.anySupportsPower() -> DeviceControlItem.ToggleItem(
                id = id,
                name = name,
                isOn = devices.getPowerState() != MultiDevicePowerState.AllOff,
                supportedActions = getSupportedActions(devices, filter, permissions),
                filter = filter,
                hasChildren = hasChildren,
                state = devices.getControlItemState(),
                trueImageSet = images
            )
            else -> null
        }
    }

    // Supported Action Helper Functions

    private fun getSupportedActions(
        devices: List<Device>,
        filter: DeviceControlFilter,
        permissions: Permissions
    ): Map<DeviceControlItem.Action, Boolean> {
        val actions = HashMap<DeviceControlItem.Action, Boolean>()
        // The color actions are set only when true. An unsupported action is absent from the map
        // rather than stored as false.
        val supportingDevices = devices.filter { device ->
            device.supportsAny(Component.Color.Key, Component.ColorTemperature.Key)
        }
        if (supportingDevices.any { device -> device.supportsAll(Component.Color.Key) }) {
            actions[DeviceControlItem.Action.FULL_COLOR] = true
        }

        if (supportingDevices.any { device -> device.supportsAll(Component.ColorTemperature.Key) }) {
            actions[DeviceControlItem.Action.TUNABLE_WHITE] = true
        }

        // Room rows never get TRUE_IMAGE, since only device and group filters qualify. For admins
        // the key is always present, set to false unless the combined state is Connected. For
        // other roles the key is absent.
        if (permissions.role == UserRole.Admin && (filter is DeviceControlFilter.DeviceFilter || filter is DeviceControlFilter.GroupFilter)) {
            actions[DeviceControlItem.Action.TRUE_IMAGE] = devices.getControlItemState() == DeviceControlItem.State.Connected
        }

        return actions
    }

    /**
     * The single-device variant has no filter check, so TRUE_IMAGE depends only on the admin role
     * and on this device's Connected state.
     */
    private fun getSupportedActions(
        device: Device,
        permissions: Permissions
    ): Map<DeviceControlItem.Action, Boolean> {
        val actions = HashMap<DeviceControlItem.Action, Boolean>()
        if (device.supportsAll(Component.Color.Key)) {
            actions[DeviceControlItem.Action.FULL_COLOR] = true
        }

        if (device.supportsAll(Component.ColorTemperature.Key)) {
            actions[DeviceControlItem.Action.TUNABLE_WHITE] = true
        }

        if (permissions.role == UserRole.Admin) {
            actions[DeviceControlItem.Action.TRUE_IMAGE] = device.getControlItemState() == DeviceControlItem.State.Connected
        }

        return actions
    }

    // Extension Functions that convert state components to DeviceControlItems

    private fun Device.toDimmable(images: TrueImageSet?, permissions: Permissions): DeviceControlItem.DimmableItem {
        // let binds the device to state. brightness, power and color are read from the device
        // itself, not from any group average.
        return let { state ->
            DeviceControlItem.DimmableItem(
                id = id.toString(),
                name = name,
                brightness = state.getBrightness(),
                color = getColor().toInt(),
                isOn = state.isPoweredOn,
                supportedActions = getSupportedActions(this, permissions),
                filter = DeviceControlFilter.DeviceFilter(id),
                state = getControlItemState(),
                hasChildren = false,
                trueImageSet = images
            )
        }
    }

    private fun Device.toToggleable(images: TrueImageSet?, permissions: Permissions): DeviceControlItem.ToggleItem {
        return let { state ->
            return DeviceControlItem.ToggleItem(
                id = id.toString(),
                name = name,
                isOn = state.isPoweredOn,
                supportedActions = getSupportedActions(this, permissions),
                filter = DeviceControlFilter.DeviceFilter(id),
                state = getControlItemState(),
                hasChildren = false,
                trueImageSet = images
            )
        }
    }

    /**
     * Combines the device's cameraState with its CameraStream component, which may be absent.
     */
    private fun Device.toCameraItem(): DeviceControlItem.CameraItem {
        return DeviceControlItem.CameraItem(
            id = id,
            name = name,
            streamState = CameraStreamState(
                state = cameraState,
                stream = this[Component.CameraStream.Key]
            )
        )
    }

    /**
     * speeds is a one-element set holding this device's own speed. Group rows instead use the set
     * returned by getFanSpeeds.
     */
    private fun Device.toFanSpeedSwitchItem(): DeviceControlItem.FanSpeedSwitchItem {
        return let { state ->
            return DeviceControlItem.FanSpeedSwitchItem(
                id = id.toString(),
                name = this.name,
                speeds = setOf(state.getFanSpeed()),
                isOn = state.isPoweredOn,
                filter = DeviceControlFilter.DeviceFilter(id),
                hasChildren = false,
                state = getControlItemState()
            )
        }
    }

    private fun Device.toThermostatItem(): DeviceControlItem.ThermostatItem {
        // Each field comes from an optional component, so a missing component leaves that field
        // null. The auto-mode component supplies both the heat and the cool setpoint.
        return DeviceControlItem.ThermostatItem(
            id = id,
            name = name,
            filter = DeviceControlFilter.DeviceFilter(id),
            state = getControlItemState(),
            temperature = this[Component.Temperature.Key]?.temperature,
            temperatureUnit = this[Component.TemperatureUnit.Key]?.unit,
            mode = this[Component.ThermostatMode.Key]?.mode,
            heatSetpointHeatMode = this[Component.ThermostatSetpointHeatMode.Key]?.setpoint,
            coolSetpointCoolMode = this[Component.ThermostatSetpointCoolMode.Key]?.setpoint,
            heatSetpointAutoMode = this[Component.ThermostatSetpointAutoMode.Key]?.heatSetpoint,
            coolSetpointAutoMode = this[Component.ThermostatSetpointAutoMode.Key]?.coolSetpoint,
            workStatus = this[Component.ThermostatWorkStatus.Key]?.status,
            systemType = this[Component.ThermostatSystemType.Key]?.systemType,
            sensors = this.mapToSensorItems()
        )
    }

    /**
     * && binds tighter than ||, so cameras and thermostats always qualify. Any other device must
     * have no Children component and must support power or brightness. Example: a device with a
     * Children component that supports power is excluded.
     */
    private val Device.isControllable: Boolean get() {
        return classification == DeviceClassification.Camera ||
                classification == DeviceClassification.Thermostat ||
                get(Component.Children.Key) == null &&
                (supportsAny(Component.Power.Key, Component.Brightness.Key))
    }

}
