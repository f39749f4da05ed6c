package com.selrono.oneapp.home.devicecontrol

import com.selrono.oneapp.domain.devices.model.DeviceId

/**
 * Container class for grouping together a device id
 * and the associated monitor we created
 */
internal data class DeviceMonitor(val id: DeviceId, val monitor: Any)
