/*
 * Ends component tracking for the given tracking id through componentsDataSource.
 */
package com.selrono.oneapp.data.devices.tuya

internal suspend fun TuyaDeviceDataSource.observeStopTracking(
    trackingId: String
) {
    componentsDataSource.stopTrackingComponents(trackingId)
}
