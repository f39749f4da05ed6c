/*
 * Holds one device's stored state and builds new ones. Both companion factories follow the same
 * path. They derive the cloud id from location, mesh address and element, parse the optional Wi‑Fi
 * MAC, and place the device ungrouped in its location. They also put an optional extra into
 * properties, keyed by its class. Firmware version always starts null.
 */
package com.zalnorel.cbygekit.services.devices.model

import com.zalnorel.cbygekit.foundation.model.HasId
import com.zalnorel.cbygekit.foundation.model.MacAddress
import com.zalnorel.cbygekit.foundation.model.TemperatureUnit
import com.zalnorel.cbygekit.foundation.model.toMacAddressOrNull
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.product.HardwareLoadType
import com.zalnorel.cbygekit.product.HardwareLoadTypeWrapper
import com.zalnorel.cbygekit.product.HvacSystem
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.product.MotionSensorSettings
import com.zalnorel.cbygekit.services.firmware.model.FirmwareVersion
import com.zalnorel.cbygekit.services.locations.LocationId
import kotlin.reflect.KClass

/**
 * The constructor is internal, so callers outside this module get instances from the factories or
 * from copy().
 */
data class DeviceModel internal constructor (
		val cloudId: Long,
		override val id: DeviceId,
		val wifiMac: MacAddress?,
		val wifiSsid: String?,
		val type: DeviceType,
		val meshAddress: MeshAddress,
		val name: String,
		val path: DevicePath,
		val firmwareVersion: FirmwareVersion?,
		val switchId: Int?,
		val motionSensorSettings: MotionSensorSettings?,
		val temperatureUnit: TemperatureUnit?,
		val properties: Map<KClass<out DeviceSpecificProperties>, DeviceSpecificProperties> = emptyMap())
: HasId<DeviceId> {

	val mac: MacAddress
		/**
		 * Read from the id rather than stored separately, so it always matches id.
		 */
		@kotlin.jvm.JvmName("getMac") get() = id.mac

	/**
	 * Element id 0 marks the main device and positive ids mark elements; a negative id would make
	 * both flags false.
	 */
	val isMainDevice: Boolean
		get() = id.elementId == 0

	val isElement: Boolean
		get() = id.elementId > 0

	/**
	 * Leaves out cloudId, path, firmware and properties, so two unequal models can print the same
	 * text.
	 */
	override fun toString(): String {
		return "DeviceModel(id=$id, address=$meshAddress, name='$name', type=$type, wifiMac=$wifiMac)"
	}

	companion object {
		fun createNewDeviceForLocation(
				locationId: LocationId,
				id: DeviceId,
				wifiMac: String?,
				wifiSsid: String?,
				type: DeviceType,
				meshAddress: MeshAddress,
				name: String,
				switchId: Int?,
				loadType: HardwareLoadType?
		) : DeviceModel {
			val cloudId = calculateDeviceCloudId(locationId.value, meshAddress, id.elementId)
			// A MAC string that fails to parse gives a null wifiMac, not an error.
			val macAddress = wifiMac?.let(String::toMacAddressOrNull)
			val path = DevicePath.Ungrouped(locationId = locationId)
			// Only this factory sets default motion settings; the thermostat factory leaves them
			// null and sets the temperature unit instead.
			val motionSensorSettings = MotionSensorSettings.DEFAULT

			val properties = HashMap<KClass<out DeviceSpecificProperties>, DeviceSpecificProperties>()
			if (loadType != null) {
				properties[HardwareLoadTypeWrapper::class] = HardwareLoadTypeWrapper(loadType)
			}

			return DeviceModel(
					cloudId = cloudId,
					id = id,
					wifiMac = macAddress,
					wifiSsid = wifiSsid,
					type = type,
					meshAddress = meshAddress,
					name = name,
					path = path,
					firmwareVersion = null,
					switchId = switchId,
					motionSensorSettings = motionSensorSettings,
					temperatureUnit = null,
					properties = properties
			)
		}

		fun createNewThermostat(
				locationId: LocationId,
				id: DeviceId,
				wifiMac: String?,
				wifiSsid: String?,
				type: DeviceType,
				meshAddress: MeshAddress,
				name: String,
				switchId: Int?,
				temperatureUnit: TemperatureUnit?,
				hvacSystem: HvacSystem?
		) : DeviceModel {
			val cloudId = calculateDeviceCloudId(locationId.value, meshAddress, id.elementId)
			val macAddress = wifiMac?.let(String::toMacAddressOrNull)
			val path = DevicePath.Ungrouped(locationId = locationId)

			val properties = HashMap<KClass<out DeviceSpecificProperties>, DeviceSpecificProperties>()
			if (hvacSystem != null) {
				// HvacSystem is stored under its own class key, while the load type is wrapped
				// first.
				properties[HvacSystem::class] = hvacSystem
			}

			return DeviceModel(
					cloudId = cloudId,
					id = id,
					wifiMac = macAddress,
					wifiSsid = wifiSsid,
					type = type,
					meshAddress = meshAddress,
					name = name,
					path = path,
					firmwareVersion = null,
					switchId = switchId,
					motionSensorSettings = null,
					temperatureUnit = temperatureUnit,
					properties = properties
			)
		}

		// Combines location, element and the unsigned mesh address into one decimal id.
		internal fun calculateDeviceCloudId(locationId: Int, meshAddress: MeshAddress, elementId: Int): Long {
			fun makeCloudID(locationId: Int, address: UShort, elementId: Int) : Long {
				// Example: location 12, element 2 and base address 5 give 12,000,000 + 2,000 + 5 =
				// 12,002,005.
				return (locationId * 1000000L) + (elementId * 1000L) + (0x0000FFFF and address.toInt())
			}
			return when {
				// Zero or negative element ids use the device's own address and a factor of 1000,
				// so location 12 and address 5 give 12,005. The 0xFFFF mask keeps the address as
				// an unsigned 16-bit value.
				elementId <= 0 -> {
					(locationId * 1000L) + (0x0000FFFF and meshAddress.address.toInt())
				}
				else -> {
					// Elements use their device's base address, not meshAddress itself.
					makeCloudID(locationId, meshAddress.deviceBaseAddress, elementId)
				}
			}
		}


	}

}
