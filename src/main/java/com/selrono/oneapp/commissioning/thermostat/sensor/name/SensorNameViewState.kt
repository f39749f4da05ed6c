/*
 * Derives name validity and collisions from the entered name, the loaded sensors and the reserved
 * names; they are recomputed for each copied state.
 */
package com.selrono.oneapp.commissioning.thermostat.sensor.name

import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Loading
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.name
import com.selrono.oneapp.value

data class SensorNameViewState(
	val existingSensors: Async<List<Device>, Throwable> = Loading,
	val name: String = "",
	val reservedNames: List<String> = emptyList()
) : BaseViewState {
	/**
	 * With no loaded value only reservedNames count, and unnamed sensors are skipped.
	 */
	private val existingNames = existingSensors.value?.mapNotNull { it.name }?.toSet().orEmpty() + reservedNames

	val nameValid = name.isNotBlank()

	/**
	 * Exact, case-sensitive match: "kitchen" is not taken by "Kitchen".
	 */
	val nameTaken = existingNames.contains(name)
}
