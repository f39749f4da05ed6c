/*
 * Carries a device's updated data points and channel as an event notification.
 */
package com.zalnorel.cbygekit.foundation.xlink

import io.xlink.wifi.sdk.bean.DataPoint

data class DataPointUpdateNotification(
    val xDeviceId: Int,
    val dataPoints: List<DataPoint>,
    val channel: Int
) : EventNotification()
