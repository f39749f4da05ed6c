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
        key = 26,
        name = "Min_Fan_Runtime",
        role = DataPoint.Role.SETTING,
        mapper =
          intDataPointMapper(
            deserialize = {
              FanRunTimeSetDataPoint(
                fanRunTime = FanRunTime.byDataPointValue(it)
              )
            },
            serialize = { it.fanRunTime.dataPointValue }
          )
      )
    )
}
