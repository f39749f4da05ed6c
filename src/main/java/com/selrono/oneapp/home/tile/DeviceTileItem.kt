/*
 * Models the rows of a device tile list as a sealed hierarchy, so a consumer can match every case:
 * a section header, an add-devices entry, a room summary tile per classification, and climate and
 * camera tiles that hold per-device data.
 */
package com.selrono.oneapp.home.tile

import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.Temperature
import com.selrono.oneapp.domain.devices.model.TemperatureUnit
import com.selrono.oneapp.domain.rooms.Room
import com.selrono.oneapp.home.adapter.DeviceControlItem

sealed class DeviceTileItem {

    data class SectionHeader(val type: Type) : DeviceTileItem() {
        enum class Type {
            Devices
        }
    }

    object AddDevices : DeviceTileItem()

    /**
     * Holds only the distinct rooms of the grouped devices, not the devices themselves.
     */
    data class Simple(val rooms: Set<Room>, val tileClassification: DeviceTileClassification) :
        DeviceTileItem()

    data class Climate(val devices: List<ClimateDevice>) : DeviceTileItem() {
        data class ClimateDevice(
            val id: DeviceId,
            val controlState: DeviceControlItem.State,
            val name: String?,
            val temperatureUnit: TemperatureUnit?,
            val temperature: Temperature?
        )
    }

    data class Camera(val devices: List<CameraDevice>) : DeviceTileItem() {
        data class CameraDevice(val id: DeviceId)
    }
}
