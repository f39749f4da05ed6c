/*
 * Reports the value named mcuVersion as a status point: the key's read mapper decodes the incoming
 * string with FirmwareVersion.decode. The data class's equality and toString then work on the
 * decoded version.
 */
package com.zalnorel.cbygekit.services.devices.datapoint

import com.zalnorel.cbygekit.services.devices.stringDataPointMapper
import com.zalnorel.cbygekit.services.firmware.model.FirmwareVersion

data class Stm32VersionDataPoint(val mcuVersion: FirmwareVersion) : CompanionKeyDataPoint() {

    companion object Key : DataPoint.Key<Stm32VersionDataPoint>(
        DataPoint.MetaData(
            1,
            role = DataPoint.Role.STATUS,
            mapper = stringDataPointMapper(
                readMapper = {
                    Stm32VersionDataPoint(FirmwareVersion.decode(it))
                },
            ),
        )
    )
}
