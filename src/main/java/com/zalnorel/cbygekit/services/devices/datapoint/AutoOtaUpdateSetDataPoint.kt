/*
 * Holds the autoOtaEnabled flag as a setting data point; its companion key supplies the metadata
 * and maps the flag directly to and from a boolean.
 */
package com.zalnorel.cbygekit.services.devices.datapoint

import com.zalnorel.cbygekit.services.devices.booleanDataPointMapper

data class AutoOtaUpdateSetDataPoint(val autoOtaEnabled: Boolean) : CompanionKeyDataPoint() {
    companion object Key : DataPoint.Key<AutoOtaUpdateSetDataPoint>(DataPoint.MetaData(
        62,
        "Auto_OTA_En",
        DataPoint.Role.SETTING,
        mapper = booleanDataPointMapper(
            { it.autoOtaEnabled },
            { AutoOtaUpdateSetDataPoint(it) }
        )
    ))
}
