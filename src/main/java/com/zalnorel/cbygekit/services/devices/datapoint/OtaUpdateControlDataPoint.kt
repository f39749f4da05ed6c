package com.zalnorel.cbygekit.services.devices.datapoint

import com.zalnorel.cbygekit.services.devices.stringDataPointMapper
import java.util.EnumSet

data class OtaUpdateControlDataPoint(
    val otaUpdateAction: OtaUpdateAction,
) : CompanionKeyDataPoint() {

    override fun getSimpleName(): String =
        "OtaUpdateControlDataPoint($otaUpdateAction)"

    /**
     * The encoder sends the action's command string. The data point is not reportable and its
     * decoder throws, so this value must never be decoded from a device report.
     */
    companion object Key : DataPoint.Key<OtaUpdateControlDataPoint>(
        DataPoint.MetaData(
            dpid = 0x59,
            role = DataPoint.Role.OTHER,
            authorities = EnumSet.of(DataPoint.Authority.APP_READ, DataPoint.Authority.APP_WRITE),
            isReportable = false,
            dataPointFunctionMapper = stringDataPointMapper(
                encoder = { it.otaUpdateAction.command },
                // Write-only data point: values are never decoded.
                decoder = { throw UnsupportedOperationException() },
            )
        )
    )
}
