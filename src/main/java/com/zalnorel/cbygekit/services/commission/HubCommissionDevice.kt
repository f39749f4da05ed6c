/*
 * Pairs a hub record with an optional name and exposes the record's id.
 */
package com.zalnorel.cbygekit.services.commission

import com.zalnorel.cbygekit.services.devices.model.DeviceId

data class HubCommissionDevice(
    val record: HubDeviceRecord,
    val name: String? = null
) {
    val id: DeviceId get() = record.id
}
