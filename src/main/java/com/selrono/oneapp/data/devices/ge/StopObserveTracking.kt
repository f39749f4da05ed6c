package com.selrono.oneapp.data.devices.ge

/**
 * Stops tracking device components for the given tracking ID.
 *
 * @param trackingId The ID under which the components are tracked.
 */
internal suspend fun GEDeviceDataSource.stopObserveTracking(trackingId: String) {
    // Suspends until component tracking under this trackingId is stopped.
    deviceComponentsDataSource.stopTrackingComponents(trackingId)
}
