package com.zalnorel.cbygekit.services.devices.datapoint

import com.zalnorel.cbygekit.foundation.model.FanRunTime
import com.zalnorel.cbygekit.services.devices.intDataPointMapper

/**
 * The fan's minimum run time.
 *
 * Exposed to apps as `FanRunTime`.
 */
public data class FanRunTimeSetDataPoint(
  val fanRunTime: FanRunTime,
) : CompanionKeyDataPoint() {

  /**
   * @suppress
   */
  public companion object Key :
    DataPoint.Key<FanRunTimeSetDataPoint>(
      DataPoint.MetaData(
        index = 26,
        name = "Min_Fan_Runtime",
        role = DataPoint.Role.SETTING,
        mapper =
          intDataPointMapper(
            readMapper = {
              FanRunTimeSetDataPoint(
                fanRunTime = FanRunTime.byDataPointValue(it)
              )
            },
            writeMapper = { it.fanRunTime.dataPointValue }
          )
      )
    )
}
