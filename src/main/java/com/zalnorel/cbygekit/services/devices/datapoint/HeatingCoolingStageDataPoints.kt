/*
 * One Key per offset type, covering every heating and cooling stage offset setting.
 */
package com.zalnorel.cbygekit.services.devices.datapoint

val HeatingCoolingStageDataPoints: List<DataPoint.Key<*>> = HeatingCoolingStageTemperatureOffsetSetDataPoint.OffsetType.values()
    .map { HeatingCoolingStageTemperatureOffsetSetDataPoint.Key(it) }
