/*
 * Wraps the OTA status as a status data point at index 0x5A; its mapper decodes the string through
 * OtaUpdateStatus.parse.
 */
package com.zalnorel.cbygekit.services.devices.datapoint

import com.zalnorel.cbygekit.services.devices.stringDataPointMapper

data class OtaUpdateStatusDataPoint(
    val otaUpdateStatus: OtaUpdateStatus,
) : CompanionKeyDataPoint() {

    companion object Key : DataPoint.Key<OtaUpdateStatusDataPoint>(
        DataPoint.MetaData(
            index = 0x5A,
            role = DataPoint.Role.STATUS,
            mapper = stringDataPointMapper { OtaUpdateStatusDataPoint(OtaUpdateStatus.parse(it)) }
        )
    )
}
