package com.zalnorel.cbygekit.services.devices.datapoint

import com.zalnorel.cbygekit.services.devices.stringDataPointMapper
import java.util.EnumSet

data class OtaUpdateControlDataPoint(
    val otaUpdateAction: OtaUpdateAction,
) : CompanionKeyDataPoint() {

    override val simpleName: String
        get() = "OtaUpdateControlDataPoint($otaUpdateAction)"

    /**
     * The encoder sends the action's command string. The device doesn't report it (no DEVICE_REPORT) and its
     * decoder throws, so this value must never be decoded from a device report.
     */
    companion object Key : DataPoint.Key<OtaUpdateControlDataPoint>(
        DataPoint.MetaData(
            index = 0x59,
            role = DataPoint.Role.OTHER,
            authorities = EnumSet.of(DataPoint.Authority.APP_READ, DataPoint.Authority.APP_WRITE),
            mapper = stringDataPointMapper(
                writeMapper = { it.otaUpdateAction.command },
                // Write-only data point: values are never decoded.
                readMapper = { throw UnsupportedOperationException() },
            )
        )
    )
}
