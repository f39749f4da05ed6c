/*
 * Groups the device-level data point keys that the registry registers first.
 */
package com.zalnorel.cbygekit.services.devices.datapoint

val deviceDataPoints: List<DataPoint.Key<*>> = listOf(
    FirmwareVersionDataPoint,
    Stm32VersionDataPoint,
    ErrorCodeDataPoint,
    ReadSettingDataPoint,
    WifiRssiDataPoint,
    AutoOtaUpdateSetDataPoint,
    OtaUpdateStatusDataPoint,
    OtaUpdateControlDataPoint,
)

/**
 * True only for SettingData holding a null value; any other Data subtype gives false.
 */
val ReadSettingDataPoint.isNullData: Boolean
    get() = data.let {
        it is ReadSettingDataPoint.Data.SettingData && it.value == null
    }
