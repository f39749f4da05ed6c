/*
 * Shared fan-mode view implemented by both the set and status data points.
 */
package com.zalnorel.cbygekit.services.devices.datapoint

import com.zalnorel.cbygekit.foundation.model.FanMode

/**
 * 风扇模式数据点
 */
interface FanModeDataPoint : DataPoint {

    val fanMode: FanMode
}
