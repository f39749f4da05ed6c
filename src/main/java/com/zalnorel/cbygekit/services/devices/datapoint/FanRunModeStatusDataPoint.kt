package com.zalnorel.cbygekit.services.devices.datapoint

import com.zalnorel.cbygekit.foundation.model.FanRunMode
import com.zalnorel.cbygekit.services.devices.intDataPointMapper

/**
 * The fan's current run mode.
 *
 * Exposed to apps as `FanRunMode`.
 */
public data class FanRunModeStatusDataPoint(
  val fanRunMode: FanRunMode,
) : CompanionKeyDataPoint() {

  /**
   * @suppress
   */
  public companion object Key :
    DataPoint.Key<FanRunModeStatusDataPoint>(
      DataPoint.MetaData(
        index = 104,
        role = DataPoint.Role.STATUS,
        mapper =
          intDataPointMapper(
            readMapper = { FanRunModeStatusDataPoint(FanRunMode.byDataPointValue(it)) }
          )
      )
    )
}
