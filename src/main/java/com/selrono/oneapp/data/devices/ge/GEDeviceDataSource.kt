package com.selrono.oneapp.data.devices.ge

import com.selrono.oneapp.domain.WrongDeviceDataSource
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.GEDeviceId

/**
 * Any non-GE id throws WrongDeviceDataSource instead of ClassCastException.
 */
fun DeviceId.requireGE(): GEDeviceId = (this as? GEDeviceId) ?: throw WrongDeviceDataSource()
