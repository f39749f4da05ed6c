/*
 * Declares the status data point at index 86, which decodes a byte array into an
 * EnergyReportStatus.
 */
package com.zalnorel.cbygekit.services.devices.datapoint

import com.zalnorel.cbygekit.services.devices.byteArrayDataPointMapper
import com.zalnorel.cbygekit.services.devices.model.EnergyReportStatus
import com.zalnorel.cbygekit.util.DataBytes

data class EnergyReportStatusDataPoint(val energyReport: EnergyReportStatus) : CompanionKeyDataPoint() {

    /**
     * Only a readMapper is supplied. It needs at least six bytes, indices 0 through 5. Each byte
     * is taken with getUByte and turned into an Int, and the sixth is passed through
     * toEnergyReportMode to get the mode.
     */
    companion object Key : DataPoint.Key<EnergyReportStatusDataPoint>(
        DataPoint.MetaData(
            index = 86,
            role = DataPoint.Role.STATUS,
            mapper = byteArrayDataPointMapper(
                readMapper = { bytes: ByteArray ->
                    val dataBytes = DataBytes(bytes)
                    // Bytes 0..4 are report values, byte 5 is the report mode
                    val energyReport = EnergyReportStatus(
                        dataBytes.getUByte(0).toInt(),
                        dataBytes.getUByte(1).toInt(),
                        dataBytes.getUByte(2).toInt(),
                        dataBytes.getUByte(3).toInt(),
                        dataBytes.getUByte(4).toInt(),
                        dataBytes.getUByte(5).toInt().toEnergyReportMode(),
                    )
                    EnergyReportStatusDataPoint(energyReport = energyReport)
                }
            ),
        ),
    )
}
