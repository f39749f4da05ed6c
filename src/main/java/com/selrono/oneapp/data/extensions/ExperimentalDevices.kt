/*
 * Marks a device as experimental when its classification or its model is in one of two fixed sets;
 * the classification check is also available for callers holding only a DeviceClassification.
 */
package com.selrono.oneapp.data.extensions

import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.domain.devices.model.DeviceModel

private val experimentalModels = setOf(
    DeviceModel.GEThermostatGenI,
    DeviceModel.GEThermostatSensorSavantGenI
)

private val experimentalClassifications = setOf(
    DeviceClassification.Thermostat,
    DeviceClassification.ThermostatSensor
)

/**
 * Either match is enough, so any thermostat counts whatever its model.
 */
fun Device.isExperimental() = experimentalClassifications.contains(classification) ||
                              experimentalModels.contains(model)

fun DeviceClassification.isExperimental() = experimentalClassifications.contains(this)
