/*
 * Turns a flat device list into tile rows: mapItems groups devices by tile classification, then
 * emits a header followed by one tile per non-empty group in a fixed order. Lighting and fan
 * groups collapse to the rooms they occupy. Climate and camera groups keep one entry per device,
 * and climate entries also carry control state, unit and temperature.
 */
package com.selrono.oneapp.home.tile

import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.name
import com.selrono.oneapp.domain.devices.model.room
import com.selrono.oneapp.home.devicecontrol.getControlItemState

import javax.inject.Inject

class DeviceTileItemMapper @Inject constructor() {

    /**
     * Output order is fixed rather than taken from the input: devices classified Fans, Lighting,
     * Fans give the header, then a Lighting tile, then one Fans tile covering both fans.
     */
    fun mapItems(devices: List<Device>): List<DeviceTileItem> {

        val items = mutableListOf<DeviceTileItem>()
        // An empty input, or one where no device has a classification, still yields this header
        // alone.
        items.add(DeviceTileItem.SectionHeader(DeviceTileItem.SectionHeader.Type.Devices))

        val deviceMap = mutableMapOf<DeviceTileClassification, MutableList<Device>>()

        // A group exists only once a device falls into it, so no tile is built from an empty list.
        // Devices keep their input order within a group; devices with no tile category are left out.
        devices.forEach { device ->
            val classification = device.getTileClassification() ?: return@forEach
            deviceMap.getOrPut(classification) { mutableListOf() }.add(device)
        }

        deviceMap[DeviceTileClassification.Lighting]?.let {
            items.add(mapToSimpleItem(it, DeviceTileClassification.Lighting))
        }

        deviceMap[DeviceTileClassification.Climate]?.let {
            items.add(DeviceTileItem.Climate(it.map(::toClimateDevice)))
        }

        deviceMap[DeviceTileClassification.Cameras]?.let { cameraDevices ->
            items.add(DeviceTileItem.Camera(cameraDevices.map(::toCameraDevice)))
        }

        deviceMap[DeviceTileClassification.Fans]?.let {
            items.add(mapToSimpleItem(it, DeviceTileClassification.Fans))
        }

        return items
    }

    private fun toCameraDevice(device: Device): DeviceTileItem.Camera.CameraDevice = DeviceTileItem.Camera.CameraDevice(device.id)

    private fun toClimateDevice(device: Device): DeviceTileItem.Climate.ClimateDevice {
        val deviceControlState = device.getControlItemState()
        val name = device.name

        // Either value is null when the device lacks that component, which ClimateDevice allows.
        val temperatureUnit = device.get<Component.TemperatureUnit>(Component.TemperatureUnit.Key)?.unit
        val temperature = device.get<Component.Temperature>(Component.Temperature.Key)?.temperature

        return DeviceTileItem.Climate.ClimateDevice(device.id, deviceControlState, name, temperatureUnit, temperature)
    }

    private fun mapToSimpleItem(devices: List<Device>, classification: DeviceTileClassification): DeviceTileItem {
        // Distinct rooms of the given devices
        val rooms = devices.mapNotNull { it.room }.toSet()
        return DeviceTileItem.Simple(rooms, classification)
    }
}
