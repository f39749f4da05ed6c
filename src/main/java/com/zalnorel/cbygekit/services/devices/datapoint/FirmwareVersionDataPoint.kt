/*
 * A STATUS data point at index 0 carries the firmware version. It is built by passing the raw
 * string through FirmwareVersion.decode, and only a readMapper is given.
 */
package com.zalnorel.cbygekit.services.devices.datapoint

import com.zalnorel.cbygekit.services.devices.stringDataPointMapper
import com.zalnorel.cbygekit.services.firmware.model.FirmwareVersion

/**
 * The Key metadata sets no name, only an index and a role.
 */
public data class FirmwareVersionDataPoint(
  val firmwareVersion: FirmwareVersion
) : CompanionKeyDataPoint() {

  /** @suppress */
  public companion object Key :
    DataPoint.Key<FirmwareVersionDataPoint>(
      DataPoint.MetaData(
        index = 0,
        role = DataPoint.Role.STATUS,
        mapper =
          stringDataPointMapper(
            readMapper = { FirmwareVersionDataPoint(FirmwareVersion.decode(it)) }
          )
      )
    )
}
