package com.selrono.oneapp.data.commissioning.ge

import com.zalnorel.cbygekit.services.devices.model.DeviceRecord
import com.selrono.oneapp.domain.devices.model.DeviceClassification

/**
 * A Scan Result of one classification type
 */
private data class ScanResult(
    val classification: DeviceClassification,
    val devices: List<DeviceRecord>
)
