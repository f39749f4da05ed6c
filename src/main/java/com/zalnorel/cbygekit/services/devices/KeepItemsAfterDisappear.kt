package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.devices.model.DeviceRecord

// Shifts the pair: the previous latest collection becomes the older one, the new one the latest.
fun keepItemsAfterDisappear(
    previous: Pair<Collection<DeviceRecord>, Collection<DeviceRecord>>,
    newItems: Collection<DeviceRecord>
): Pair<Collection<DeviceRecord>, Collection<DeviceRecord>> {
    // With previous (A, B) and newItems C, the result is (B, C) and A is dropped.
    return Pair(previous.second, newItems)
}
