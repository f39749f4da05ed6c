package com.zalnorel.cbygekit.services.devices.xlink

import com.zalnorel.cbygekit.services.devices.datapoint.DataPointEntry
import com.zalnorel.cbygekit.services.devices.datapoint.DataPointMap

/**
 * Function reference to [XlinkDeviceDataPointManager.doOnDataPointMapUpdate].
 */
private class XlinkDeviceDataPointManagerDataPointMapHolder(
    private val manager: XlinkDeviceDataPointManager
) : (
    DataPointMap,
    List<DataPointEntry<*, *>>
    ) -> DataPointMap by manager::doOnDataPointMapUpdate
