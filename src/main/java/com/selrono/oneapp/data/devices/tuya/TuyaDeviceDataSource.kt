package com.selrono.oneapp.data.devices.tuya

import com.zalnorel.cbygekit.services.devices.model.StandaloneDeviceId
import com.selrono.oneapp.domain.WrongDeviceDataSource
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.TuyaDeviceId

/**
 * Carries the raw value over unchanged into the GE id type.
 */
internal fun TuyaDeviceId.toStandaloneDeviceId(): StandaloneDeviceId = StandaloneDeviceId(value = value)

/**
 * Any non-Tuya id throws WrongDeviceDataSource instead of a ClassCastException.
 */
internal fun DeviceId.requireTuya(): TuyaDeviceId =
    this as? TuyaDeviceId ?: throw WrongDeviceDataSource()
