/*
 * Pairs a device with its kit connection info in one value.
 */
package com.selrono.oneapp.data.devices.ge

import com.selrono.oneapp.domain.devices.model.Device

internal data class DeviceConnectionInfo(val device: Device,
                                         val connectionInfo: GEConnectionInfo)
