/*
 * Common contract for data points that expose an HVAC type.
 */
package com.zalnorel.cbygekit.services.devices.datapoint

import com.zalnorel.cbygekit.foundation.model.HvacType

interface HvacTypeDataPoint : DataPoint {

    val hvacType: HvacType

}
